/*
 * List adapter for apps that have a traffic amount set. It reuses the icon and name binding of
 * ApplicationPackageAdapter with its own row layout and adds the amount in GB. A checkbox is shown
 * only while the item is in edit mode.
 */
package com.zensaza.traffic.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensaza.traffic.R;
import com.zensaza.traffic.bean.ApplicationPackAgeBean;

/**
 * 已设定流量的应用列表：另有流量，编辑状态下显示勾选框
 */
public class ApplicationControlAdapter extends ApplicationPackageAdapter {

    public ApplicationControlAdapter() {
        super(R.layout.item_application_control);
        // Clicks on the checkbox are reported to the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_check);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ApplicationPackAgeBean item) {
        super.convert(holder, item);
        // The float is printed as is, so 1.5 shows as 1.5GB.
        holder.setText(R.id.tv_traffic, item.getTraffic() + "GB");
        holder.getView(R.id.iv_check).setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        holder.setImageResource(R.id.iv_check, item.isSelect() ? R.drawable.traffic_icon_checked : R.drawable.traffic_icon_unchecked);
    }
}
