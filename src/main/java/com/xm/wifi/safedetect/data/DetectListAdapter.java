/*
 * Runs a timed, one-by-one safety check over a RecyclerView. setItems cancels any pending step,
 * then either marks every item done at once (result mode) or starts detect at index 0. Each detect
 * call reports progress and, after ITEM_DURATION, marks its item done, refreshes that row and
 * moves on to the next index. When the last item completes, the listener's startEnterAnimation is
 * called. Every step runs on the main looper, so item state and notifications stay on the UI
 * thread.
 */
package com.xm.wifi.safedetect.data;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全检测列表：逐项检测，每项开始时通知进度，全部完成后进入结果页
 */
public class DetectListAdapter extends RecyclerView.Adapter<DetectListAdapter.ViewHolder> {
    // 每一项的检测时长
    private static final long ITEM_DURATION = 1500;

    public interface ProgressListener {
        void updateProgress(int index, String itemName);

        void startEnterAnimation();
    }

    private final boolean showResult;
    private final ProgressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<DetectItem> items = new ArrayList<>();

    /**
     * @param showResult 为 true 时直接展示检测完成的列表
     */
    public DetectListAdapter(boolean showResult, ProgressListener listener) {
        this.showResult = showResult;
        this.listener = listener;
    }

    public void setItems(List<DetectItem> items) {
        // Drops steps queued for a previous list, so an earlier chain cannot mark or refresh rows
        // of the new items.
        handler.removeCallbacksAndMessages(null);
        this.items = items;
        if (showResult) {
            for (DetectItem item : items) {
                item.setStatus(DetectItem.STATUS_DONE);
            }
        } else if (!items.isEmpty()) {
            // An empty list starts no detection, so startEnterAnimation is never called for it.
            detect(0);
        }
        notifyDataSetChanged();
    }

    public List<DetectItem> getItems() {
        return items;
    }

    /**
     * For three items, updateProgress is called for index 0 at once, for 1 after 1500 ms and for 2
     * after 3000 ms, and startEnterAnimation follows after 4500 ms.
     */
    private void detect(int index) {
        listener.updateProgress(index, items.get(index).getName());
        handler.postDelayed(() -> {
            items.get(index).setStatus(DetectItem.STATUS_DONE);
            notifyItemChanged(index);
            if (index + 1 < items.size()) {
                detect(index + 1);
            } else {
                listener.startEnterAnimation();
            }
        }, ITEM_DURATION);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_detect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DetectItem item = items.get(position);
        holder.name.setText(item.getName());
        // Rows still waiting show the checking text; finished rows show the safe text.
        holder.status.setText(item.getStatus() == DetectItem.STATUS_DONE ? R.string.wifi_detect_safe : R.string.wifi_detect_checking);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.wifi_detect_name);
            status = itemView.findViewById(R.id.wifi_detect_status);
        }
    }
}
