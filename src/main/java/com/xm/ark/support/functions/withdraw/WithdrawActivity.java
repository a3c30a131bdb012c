package com.xm.ark.support.functions.withdraw;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.withdraw.controller.WithdrawController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The cash-out page (SupportService.launchWithdrawActivity): it asks the server for the withdrawal
 * ({@link WithdrawController}) and closes once the answer (or the failure) is in; the controller shows its message.
 * As in CoinProvider.withdrawApplyWithdrawId, an account not bound to WeChat signs in first: no sign-in, no withdrawal.
 */
public class WithdrawActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_withdraw_activity);
        EventBus.getDefault().register(this);
        if (ModuleService.getService(IUserService.class).hasBindWxInfo()) {
            WithdrawController.getIns(this).withdraw();
        } else {
            AdSdkCore.wxLogin(getApplication(), new IWxCallback() {
                @Override
                public void loginCallback(WxUserLoginResult result) {
                    //do nothing
                }

                @Override
                public void onResp(BaseResp resp) {
                    //do nothing
                }

                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult userLoginInfo) {
                    if (userLoginInfo != null && userLoginInfo.getResultCode() == 0) {
                        WithdrawController.getIns(WithdrawActivity.this).withdraw();
                    } else {
                        finish();
                    }
                }
            });
        }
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
