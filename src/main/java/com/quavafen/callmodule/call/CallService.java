/*
 * Acts as the system in-call service: Telecom binds it, and it hands each added or removed call to
 * the CallManager singleton and signals other components through broadcasts, an EventBus event and
 * activity starts. onBind registers the service with CallManager before the framework binds, and
 * onUnbind clears it, so CallManager holds the service only while it is bound. onCallAdded records
 * the call and its state, then picks a screen by state: a ringing call goes to CallReceiver on
 * OPPO ROMs and to CallActivity elsewhere, while dialing, connecting or account-selection calls
 * always open CallActivity. onCallRemoved undoes the registration and announces that the call has
 * ended.
 */
package com.quavafen.callmodule.call;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import androidx.annotation.RequiresApi;

import callshow.common.util.ActivityStarter;

import com.blankj.utilcode.util.RomUtils;
import com.quavafen.callmodule.ui.activity.CallActivity;
import com.quavafen.callmodule.util.KeyValueStore;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.base.common.MessageEvent;

import org.greenrobot.eventbus.EventBus;

@RequiresApi(api = Build.VERSION_CODES.M)
public class CallService extends InCallService {

    @Override
    public IBinder onBind(Intent intent) {
        // Registered before super.onBind so CallManager can reach the service as soon as Telecom
        // starts delivering calls; onUnbind sets it back to null.
        CallManager.getInstance().setCallService(this);
        IBinder iBinder = super.onBind(intent);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return iBinder;

    }

    @Override
    public void onBringToForeground(boolean showEverytime) {
        super.onBringToForeground(showEverytime);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public void onCallAdded(android.telecom.Call call) {
        super.onCallAdded(call);
        // On OPPO devices, wake the screen for up to a minute.
        if (RomUtils.isOppo()) {
            PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(StringDecoder.decode(""));
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    StringDecoder.decode(""));
            // The 60 000 ms timeout makes the wake lock release itself, since nothing here
            // releases it earlier.
            wakeLock.acquire(60 * 1000L);
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        // Tells InCallActionReceiver that a call was added, with the boolean extra set to false;
        // onCallRemoved sends a broadcast to the same receiver carrying a stored flag instead.
        Intent mIncomingIntent = new Intent(this, InCallActionReceiver.class);
        mIncomingIntent.setAction(StringDecoder.decode(""));
        mIncomingIntent.putExtra(StringDecoder.decode(""), false);
        CallService.this.sendBroadcast(mIncomingIntent);
        // The state is read once and reused for both the audio-state update and the routing below,
        // so both see the same value.
        int state = call.getState();
        StringDecoder.decode("");
        // The call is registered with CallManager before any screen is launched below.
        CallManager.getInstance().registerCall(call);

        CallManager.getInstance().setAudioState(state);

        // Example: an incoming call arrives as STATE_RINGING, so on an OPPO ROM it is handed to
        // CallReceiver by broadcast, and elsewhere CallActivity is started directly. States not
        // matched by any branch, such as STATE_ACTIVE or STATE_HOLDING, start no screen.
        if (state == android.telecom.Call.STATE_RINGING) {
            if (RomUtils.isOppo()) {
                Intent intent = new Intent(this, CallReceiver.class);
                intent.setAction(StringDecoder.decode(""));
                sendBroadcast(intent);
            } else {
                Intent intent = new Intent(this, CallActivity.class);
                // NEW_TASK is needed because a Service has no activity task to start into, and
                // CLEAR_TOP brings an existing CallActivity forward instead of stacking another
                // one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(StringDecoder.decode(""), true);
                ActivityStarter.start(this, intent);
            }
        } else if (state == android.telecom.Call.STATE_CONNECTING || state == android.telecom.Call.STATE_DIALING) {
            Intent intent = new Intent(this, CallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(StringDecoder.decode(""), true);
            ActivityStarter.start(this, intent);
        } else if (state == android.telecom.Call.STATE_SELECT_PHONE_ACCOUNT) {
            Intent intent = new Intent(this, CallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(StringDecoder.decode(""), true);
            ActivityStarter.start(this, intent);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState audioState) {
        super.onCallAudioStateChanged(audioState);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onCallRemoved(android.telecom.Call call) {
        super.onCallRemoved(call);
        StringDecoder.decode("");
        // Unregister current phone call
        CallManager.getInstance().unregisterCall(call);

        // The removed call's own state is not read here; the audio state is set to the fixed value
        // 2.
        CallManager.getInstance().setAudioState(2);
        BaseEvent<String> messageEvent = new MessageEvent();
        // Subscribers on the default EventBus receive this event with what set to 3.
        messageEvent.setWhat(3);
        EventBus.getDefault().post(messageEvent);
        Intent mIncomingIntent = new Intent(this, InCallActionReceiver.class);
        mIncomingIntent.setAction(StringDecoder.decode(""));
        // The extra carries the value stored in KeyValueStore rather than a constant, unlike the
        // false sent from onCallAdded.
        mIncomingIntent.putExtra(StringDecoder.decode(""), KeyValueStore.getSecondaryFlag());
        CallService.this.sendBroadcast(mIncomingIntent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onCanAddCallChanged(boolean canAddCall) {
        super.onCanAddCallChanged(canAddCall);
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onConnectionEvent(android.telecom.Call call, String event, Bundle extras) {
        super.onConnectionEvent(call, event, extras);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public void onSilenceRinger() {
        super.onSilenceRinger();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Cleared before super.onUnbind so CallManager stops holding the service once Telecom
        // unbinds.
        CallManager.getInstance().setCallService(null);
        boolean unbind = super.onUnbind(intent);
        if (java.lang.Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return unbind;
    }

}
