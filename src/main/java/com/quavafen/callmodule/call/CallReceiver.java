/*
 * Handles three kinds of broadcast: phone-state changes, a broadcast carrying a decoded number
 * extra, and any other, which re-shows the overlay for a call still ringing. Phone-state handling
 * is a small state machine kept in static fields that outlive each receiver instance: last state,
 * number, whether the call went off hook and when ringing began. All but the last state are reset
 * on the return to idle.
 */
package com.quavafen.callmodule.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.Call;
import android.telephony.TelephonyManager;

import com.quavafen.callmodule.data.model.CallEndedData;
import com.quavafen.callmodule.dialog.AfterCallDialog;
import com.quavafen.callmodule.ui.activity.CallEndedActivity;
import com.quavafen.callmodule.util.CallLogHelper;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.entity.PermissionExtras;

/**
 * 来电广播：
 * 系统的来电状态（PHONE_STATE）：响铃时在来电上显示来电秀（CallOverlayManager），接听或挂断时收起；
 * 通话结束后扫描未接来电（未接来电通知）并打开通话结束页（AfterCallDialog、CallEndedActivity）。
 * CallService 的响铃广播（OPPO）为正在响铃的电话显示来电秀；未接来电通知的点击回拨该号码；
 * 启动页的广播在没有响铃的电话时不做事。
 * 应用是默认拨号应用时（CallService 已绑定）来电由 CallActivity 显示，这里不显示来电秀。
 */
public class CallReceiver extends BroadcastReceiver {

    /**
     * Starts at idle, so an idle broadcast before any call counts as a repeat and is ignored.
     */
    private static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    private static String phoneNumber;
    private static boolean offHook;
    private static long ringingTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            onCallStateChanged(context, intent.getStringExtra(TelephonyManager.EXTRA_STATE),
                    intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
        } else if (intent.hasExtra(StringDecoder.decode(""))) {
            // 未接来电通知：回拨
            CallLogHelper.cancelMissCallNotification();
            SystemUtil.openUri(context, intent.getStringExtra(StringDecoder.decode("")));
        } else {
            Call call = CallManager.getInstance().getFirstCall();
            if (call != null && call.getState() == Call.STATE_RINGING) {
                CallOverlayManager.getInstance(context.getApplicationContext())
                        .showCall(CallManager.getInstance().getPhoneNumber());
            }
        }
    }

    private void onCallStateChanged(Context context, String state, String number) {
        // A missing or repeated state changes nothing, except that a repeated ringing broadcast
        // may be the first to carry the number; it is then stored and the overlay is hidden and
        // shown again with it.
        if (state == null || state.equals(lastState)) {
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) && number != null && phoneNumber == null) {
                phoneNumber = number;
                if (CallManager.getInstance().getCallService() == null) {
                    CallOverlayManager overlay = CallOverlayManager.getInstance(context.getApplicationContext());
                    overlay.hideCall();
                    overlay.showCall(number);
                }
            }
            return;
        }
        String previous = lastState;
        lastState = state;
        CallOverlayManager overlay = CallOverlayManager.getInstance(context.getApplicationContext());
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            phoneNumber = number;
            offHook = false;
            ringingTime = System.currentTimeMillis();
            if (CallManager.getInstance().getCallService() == null) {
                overlay.showCall(number);
            }
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            offHook = true;
            overlay.hideCall();
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            overlay.hideCall();
            // Scans for missed calls only after ringing went straight to idle. RINGING then IDLE
            // scans; RINGING, OFFHOOK, IDLE does not, and neither does an outgoing call, whose
            // previous state is OFFHOOK.
            if (!offHook && TelephonyManager.EXTRA_STATE_RINGING.equals(previous)) {
                CallLogHelper.scanMissedCalls(context.getApplicationContext());
            }
            // Runs on every return to idle, outgoing calls included, where phoneNumber can be null
            // and ringingTime 0.
            AfterCallDialog.newInstance(context.getApplicationContext(), phoneNumber, offHook, ringingTime);
            if (CallEndedActivity.Companion.canShow()) {
                Intent ended = new Intent(context, CallEndedActivity.class);
                ended.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ended.putExtra(PermissionExtras.EXTRA_DATA, new CallEndedData(phoneNumber, ringingTime));
                context.startActivity(ended);
            }
            // Reset after both end screens have read the values, so the next call starts clean.
            phoneNumber = null;
            offHook = false;
            ringingTime = 0L;
        }
    }
}
