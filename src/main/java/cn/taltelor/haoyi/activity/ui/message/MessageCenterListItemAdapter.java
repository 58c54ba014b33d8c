/*
 * RecyclerView adapter that inflates message_center_list_item rows and fills each row's name text
 * with the sender of the matching MessageCenterItem. The constructor keeps a reference to the
 * given list rather than a copy, so later changes to it appear only after the adapter is notified.
 */
package cn.taltelor.haoyi.activity.ui.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.model.MessageCenterItem;
import cn.taltelor.haoyi.commons.views.CircleImageView;

import java.util.List;

public class MessageCenterListItemAdapter extends RecyclerView.Adapter<MessageCenterListItemAdapter.ViewHolder> {
    private List<MessageCenterItem> items ;
    public MessageCenterListItemAdapter(List<MessageCenterItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_center_list_item, parent, false);
        return new MessageCenterListItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageCenterItem item = items.get(position);
        holder.nameView.setText(item.getFrom());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built with null and onBindViewHolder
        // is then never called.
        if (items == null)
            return 0;
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView, timeView, messageView;
        private CircleImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameView);
        }
    }
}
