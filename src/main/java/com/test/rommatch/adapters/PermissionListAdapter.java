/*
 * Binds AutoPermission items to item_permission_list rows, and each row's label, enabled look and
 * click handling come from the item's state. Only state 1 counts as granted. Granted rows get no
 * click listener, and neither does any row of an adapter built as not clickable. Taps go to the
 * single listener from setOnItemClickListener, which is read at tap time, so it may be set after
 * binding.
 */
package com.test.rommatch.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/**
 * 权限列表：图标、名称、状态（已开启 / 去开启）；可点击时点一行去开启该权限
 */
public class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(PermissionListAdapter adapter, View view, int position);
    }

    /**
     * The list passed in, read on every bind and every item count.
     */
    private final List<AutoPermission> permissions;
    private final boolean clickable;
    private OnItemClickListener onItemClickListener;

    public PermissionListAdapter(List<AutoPermission> permissions, boolean clickable) {
        this.permissions = permissions;
        this.clickable = clickable;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AutoPermission permission = permissions.get(position);
        // An icon of 0 means none was set, so the image view is left untouched.
        if (permission.getIcon() != 0) {
            holder.icon.setImageResource(permission.getIcon());
        }
        holder.title.setText(permission.getTitle());
        boolean granted = permission.getState() == 1;
        holder.state.setText(granted ? R.string.rm_permission_granted : R.string.rm_permission_open);
        holder.state.setEnabled(!granted);
        // Passing null here matters because rows are recycled: a row reused for a granted item
        // must drop the listener it had for a pending one.
        holder.itemView.setOnClickListener(!clickable || granted ? null : v -> {
            if (onItemClickListener != null) {
                // The position is taken at tap time, so it follows moves; RecyclerView may report
                // NO_POSITION (-1) while an update is in progress.
                onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView state;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_permission_icon);
            title = view.findViewById(R.id.item_permission_title);
            state = view.findViewById(R.id.item_permission_state);
        }
    }
}
