/*
 * Plain RecyclerView adapter for nearby speed entries, with each row showing operator, distance in
 * meters and speed in Mbps. The list is held by reference, so the caller's changes to it appear
 * only after the caller notifies the adapter.
 */
package com.zensaza.traffic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensaza.traffic.R;
import com.zensaza.traffic.bean.NearbySpeedBean;

import java.util.List;

/**
 * 附近网速列表
 */
public class NearbySpeedAdapter extends RecyclerView.Adapter<NearbySpeedAdapter.ViewHolder> {
    /**
     * Not copied: the adapter reads the caller's list directly, both for the count and for
     * binding.
     */
    private final List<NearbySpeedBean> speeds;

    public NearbySpeedAdapter(List<NearbySpeedBean> speeds) {
        this.speeds = speeds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_speed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NearbySpeedBean bean = speeds.get(position);
        holder.operator.setText(bean.getOperator());
        // Units are appended to the raw values, so a distance of 120 shows as 120m.
        holder.distance.setText(bean.getDistance() + "m");
        holder.speed.setText(bean.getSpeed() + "Mbps");
    }

    @Override
    public int getItemCount() {
        return speeds.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView operator;
        final TextView distance;
        final TextView speed;

        ViewHolder(View itemView) {
            super(itemView);
            operator = itemView.findViewById(R.id.tv_operator);
            distance = itemView.findViewById(R.id.tv_distance);
            speed = itemView.findViewById(R.id.tv_speed);
        }
    }
}
