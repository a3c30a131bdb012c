/*
 * On a row tap, hands the account at that index to CallManager's first call with setDefault false,
 * so it is used for this call only. The dialog is dismissed even when there is no call. position
 * must be a valid index into accounts, or get throws.
 */
package com.quavafen.callmodule.ui.activity;

import android.telecom.Call;
import android.telecom.PhoneAccountHandle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavafen.callmodule.call.CallManager;
import com.quavafen.callmodule.ui.adapter.PhoneSelectAdapter;

import java.util.List;

/**
 * SIM 卡选择弹窗的点击：用所选账户拨出当前电话，关闭弹窗
 */
class RequestResponseListener implements PhoneSelectAdapter.OnItemClickListener {

    private final List<PhoneAccountHandle> accounts;
    private final BottomSheetDialog dialog;

    RequestResponseListener(List<PhoneAccountHandle> accounts, BottomSheetDialog dialog) {
        this.accounts = accounts;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        Call call = CallManager.getInstance().getFirstCall();
        if (call != null) {
            call.phoneAccountSelected(accounts.get(position), false);
        }
        dialog.dismiss();
    }
}
