/*
 * Backs a RecyclerView of HealthMonitorItem rows. Each row shows a title and icon taken from the
 * item's type, plus the item's value and unit. Items are appended through add, which hands
 * notifyDataSetChanged to a Handler bound to the thread that created the adapter. Tapping a row
 * starts the activity class named by its type and passes the item itself as an extra.
 */
package cn.taltelor.haoyi.activity.ui.health.monitor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.model.HealthMonitorItem;

import java.util.List;

public class HealthMonitorListItemAdapter extends RecyclerView.Adapter<HealthMonitorListItemAdapter.ViewHolder> {
    /**
     * This is the message code sent by add; the handler refreshes on any message without checking
     * the code.
     */
    private static final int DATA_SET_CHANGED = 1;
    private List<HealthMonitorItem> items;
    /**
     * Handler(Callback) binds to the looper of the thread that constructs it. The adapter must
     * therefore be built on a thread that has a looper, such as the main thread in
     * HealthMonitorActivity.
     */
    private Handler handler = new Handler((Message msg) -> {
        super.notifyDataSetChanged();
        return false;
    });

    public HealthMonitorListItemAdapter(List<HealthMonitorItem> items) {
        this.items = items;
    }

    public void add(HealthMonitorItem item) {
        this.items.add(item);
        // Each add sends one message, so two quick adds can trigger two full refreshes.
        handler.sendEmptyMessage(DATA_SET_CHANGED);
    }

    @Override
    public HealthMonitorListItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.health_monitor_list_item, parent, false);
        return new HealthMonitorListItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HealthMonitorListItemAdapter.ViewHolder holder, int position) {
        HealthMonitorItem item = items.get(position);
        holder.titleView.setText(item.getType().getTitle());
        holder.valueView.setText(item.getValue());
        holder.unitView.setText(item.getUnit());
        int id = item.getType().getIconId();
        // The icon is decoded from its resource again on every bind.
        Bitmap bitmap = BitmapFactory.decodeResource(holder.itemView.getContext().getResources(), id);
        holder.iconView.setImageBitmap(bitmap);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), item.getType().getActivityClass());
            // The item is passed as an intent extra under HealthMonitorItem.INTENT_KEY for the
            // opened screen to read.
            intent.putExtra(HealthMonitorItem.INTENT_KEY, item);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return this.items == null ? 0: this.items.size();
    }

    /**
     * Holds the row's views, found once at creation, so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView iconView;
        private TextView titleView;
        private TextView valueView;
        private TextView unitView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.iconView = itemView.findViewById(R.id.iconView);
            this.titleView = itemView.findViewById(R.id.titleView);
            this.valueView = itemView.findViewById(R.id.valueView);
            this.unitView = itemView.findViewById(R.id.unitView);
        }
    }
}
