/*
 * Lists phone accounts as rows labelled only by their index, and passes taps to a single listener
 * as an adapter position. The label ignores the account's own data: row 0 shows call_sim_label
 * formatted with 1. A null list is treated as empty.
 */
package com.quavafen.callmodule.ui.adapter;

import android.content.Context;
import android.telecom.PhoneAccountHandle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.callmodule.R;

import java.util.List;

/**
 * 拨出电话时选择 SIM 卡的列表（CallActivity 的底部弹窗），一行一个可拨号的账户
 */
public class PhoneSelectAdapter extends RecyclerView.Adapter<PhoneSelectAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<PhoneAccountHandle> accounts;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public PhoneSelectAdapter(List<PhoneAccountHandle> accounts, Context context) {
        this.accounts = accounts;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_phone_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // position + 1 turns the 0-based index into a 1-based label: the second account shows 2.
        holder.name.setText(context.getString(R.string.call_sim_label, position + 1));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Read at tap time, so it can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed; the listener receives that value unchanged.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // With null accounts the adapter shows no rows instead of throwing.
        return accounts == null ? 0 : accounts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_sim_name);
        }
    }
}
