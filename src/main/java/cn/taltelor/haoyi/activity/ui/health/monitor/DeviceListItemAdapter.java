package cn.taltelor.haoyi.activity.ui.health.monitor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.model.DeviceItem;
import cn.taltelor.haoyi.databinding.DeviceListItemBinding;

import java.util.List;

/**
 * RecyclerView adapter for the devices the user can measure with: icon, name and model number per
 * row; a tap hands the row's device to the DeviceBondListener.
 */
public class DeviceListItemAdapter extends RecyclerView.Adapter<DeviceListItemAdapter.ViewHolder> {
    /**
     * The list is kept as passed in, not copied; a change to it shows only after a notify call on
     * the adapter.
     */
    private List<DeviceItem> items;
    private DeviceBondListener listener;

    public DeviceListItemAdapter(List<DeviceItem> items, DeviceBondListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceListItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DeviceListItemBinding binding = DeviceListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeviceListItemAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceListItemAdapter.ViewHolder holder, int position) {
        DeviceItem item = items.get(position);
        // The item's type must not be null, because a switch on a null enum throws
        // NullPointerException.
        holder.binding.iconView.setImageResource(getIconId(item.getType()));
        holder.binding.nameView.setText(item.getName());
        holder.binding.numberView.setText(item.getNumber());
        // The listener is set again on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            // A null listener leaves the rows inert.
            if (listener != null) {
                listener.onClickDevice(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Blood-pressure meters are the only kind of device, so every type shows the blood-pressure
     * icon of the health-monitor list.
     */
    private static int getIconId(DeviceItem.Type type) {
        // Any other type falls through to the same icon, so adding a type needs no change here.
        switch (type) {
            case BLOOD_PRESSURE:
            default:
                return R.mipmap.icon_blood_pressure;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final DeviceListItemBinding binding;

        public ViewHolder(DeviceListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
