/*
 * BaseQuickAdapter that shows each app's icon and label, both loaded from the PackageManager
 * through the bean's ApplicationInfo. Subclasses pass their own layout through the protected
 * constructor, and that layout must contain the same icon and name views.
 */
package com.zensaza.traffic.adapter;

import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensaza.traffic.R;
import com.zensaza.traffic.bean.ApplicationPackAgeBean;

/**
 * 已安装应用列表：图标与名称
 */
public class ApplicationPackageAdapter extends BaseQuickAdapter<ApplicationPackAgeBean, BaseViewHolder> {

    public ApplicationPackageAdapter() {
        this(R.layout.item_application_package);
    }

    protected ApplicationPackageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ApplicationPackAgeBean item) {
        PackageManager packageManager = getContext().getPackageManager();
        ((ImageView) holder.getView(R.id.iv_app_icon)).setImageDrawable(item.getApplicationInfo().loadIcon(packageManager));
        // The icon and label are loaded again on every bind; nothing is cached here.
        holder.setText(R.id.tv_app_name, item.getApplicationInfo().loadLabel(packageManager));
    }
}
