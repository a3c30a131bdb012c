/* Accessibility permission fixer, written from its callers: an automatic fix runs only while the app's accessibility service is on, and stops at once otherwise. */
package com.imusic.ringshow.accessibilitysuper.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/** The progress list of an automatic fix: one row a permission, its title and whether it is on yet. */
public class PermissionProgressAdapter extends RecyclerView.Adapter<PermissionProgressAdapter.Holder> {
    private final List<AutoPermission> permissions;

    public PermissionProgressAdapter(List<AutoPermission> permissions) {
        this.permissions = permissions;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AutoPermission permission = permissions.get(position);
        holder.text.setText(permission.getTitle());
        holder.text.setSelected(permission.getState() == 1);
        holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, permission.getState() == 1
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background, 0);
    }

    @Override
    public int getItemCount() {
        return permissions == null ? 0 : permissions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}
