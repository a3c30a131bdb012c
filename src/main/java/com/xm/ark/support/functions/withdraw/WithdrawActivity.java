package com.xm.ark.support.functions.withdraw;

import android.os.Bundle;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.withdraw.controller.WithdrawController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The cash-out page (SupportService.launchWithdrawActivity): it asks the server for the withdrawal
 * ({@link WithdrawController}) and closes once the answer (or the failure) is in; the controller shows its message.
 */
public class WithdrawActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_withdraw_activity);
        EventBus.getDefault().register(this);
        WithdrawController.getIns(this).withdraw();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawEvent(WithdrawEvent event) {
        if (event.getWhat() != 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
