/*
 * A lazily created process-wide singleton that tracks the android.telecom.Call objects handed to
 * registerCall. It reads the caller's number and a second value from each call's details and posts
 * them on EventBus as MessageEvent codes 8 and 7. When a tracked call reaches state 4
 * (Call.STATE_ACTIVE), it starts CallActivity. The constructor picks, by SDK level, one object
 * used by endCallCompat and one strategy used by endCall. Speaker routing only works after
 * setCallService has stored a service.
 */
package com.quavafen.callmodule.call;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.RequiresApi;

import callshow.common.util.ActivityStarter;

import com.blankj.utilcode.util.LogUtils;
import com.quavafen.callmodule.ui.activity.CallActivity;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppHolder;

public class CallManager {
    private static CallManager instance;
    /**
     * Maps each registered call to the callback attached to it. ArrayMap keeps its keys sorted by
     * hash, not by insertion, so index 0 is not necessarily the earliest registered call.
     */
    private ArrayMap<Call, Call.Callback> callbacks = new ArrayMap<>();
    private CallService callService;
    /**
     * Only stored and returned through its getter and setter. This class never reads it itself.
     */
    private int audioState = 2;
    /**
     * One shared callback is created on first registration and attached to every call. On API 23
     * and above, all map values are therefore this same instance. Below 23 it stays null.
     */
    private Call.Callback callback;
    private CallEnder endCallStrategy;
    private String phoneNumber;
    private String extraNumber;
    /**
     * Mirrors the last route requested through setSpeakerOn, so repeated requests can be skipped.
     * hangUp resets it to false.
     */
    private boolean speakerOn;
    private CanShowCheck sdkCallEnder;

    /**
     * Both strategy fields are set here and never reassigned. The null branches in endCall and
     * endCallCompat therefore cannot be reached once an instance exists.
     */
    private CallManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.sdkCallEnder = new TelecomRingingAnswerer();
        } else {
            this.sdkCallEnder = new MediaKeyCallAnswerer();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.endCallStrategy = new EndCallApi28();
        } else {
            this.endCallStrategy = new TelephonyEndCaller();
        }
    }

    /**
     * Uses double-checked creation: the unsynchronized check avoids locking once the instance
     * exists, and the check inside the lock stops two threads from both constructing one.
     */
    public static CallManager getInstance() {
        if (instance == null) {
            synchronized (CallManager.class) {
                if (instance == null) {
                    instance = new CallManager();
                }
            }
        }
        CallManager callManager = instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callManager;
    }

    public CallService getCallService() {
        CallService service = this.callService;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return service;
    }

    /**
     * Must be called before setSpeakerOn can change the audio route. setSpeakerOn does nothing
     * while the service is null.
     */
    public void setCallService(CallService callService) {
        this.callService = callService;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns the chosen strategy's result. With EndCallApi28 this is false when the system
     * service is missing or the permission is not granted.
     */
    public boolean endCall(Context context) {
        if (endCallStrategy != null) {
            boolean ended = endCallStrategy.endCall(context);
            for (int i = 0; i < 10; i++) {}
            return ended;
        }
        for (int i = 0; i < 10; i++) {}
        return false;
    }

    /**
     * Returns whatever sdkCallEnder.isAvailable reports for this context, or false if there is no
     * such object.
     */
    public boolean endCallCompat(Context context) {
        if (this.sdkCallEnder != null) {
            boolean result = this.sdkCallEnder.isAvailable(context);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return result;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * Ends the call in two ways: the end-call strategy with the application context, then
     * Call.disconnect on the call at index 0, if one is tracked. Clearing speakerOn afterwards
     * means a later setSpeakerOn(true) is not skipped as a repeat.
     */
    @TargetApi(23)
    public void hangUp() {
        LogUtils.i(StringDecoder.decode(""));
        endCall(AppHolder.getApplication());
        Call call = getFirstCall();
        if (call != null) {
            call.disconnect();
        }
        speakerOn = false;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getPhoneNumber() {
        String number = this.phoneNumber;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return number;
    }

    @TargetApi(23)
    public Call getFirstCall() {
        // Returns null when no call is registered, so hangUp skips disconnecting.
        if (this.callbacks == null || this.callbacks.isEmpty()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        } else {
            Call call = this.callbacks.keyAt(0);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return call;
        }
    }

    /**
     * Calls not in the map are ignored. On API 23 and above the stored callback is detached before
     * the entry is removed, so it stops receiving events for that call.
     */
    public void unregisterCall(Call call) {
        if (this.callbacks.containsKey(call)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                call.unregisterCallback(callbacks.get(call));
            }

            this.callbacks.remove(call);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * On API 23 and above the current details are read at once, so a number that is already known
     * is posted before any change event arrives. Below 23 the call is only recorded, with a null
     * callback, and nothing is read.
     */
    public void registerCall(Call call) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            updateCallDetails(call.getDetails());
            if (callback == null) {
                callback = new Call.Callback() {
                    @Override
                    public void onConnectionEvent(Call call, String event, Bundle extras) {
                        super.onConnectionEvent(call, event, extras);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onDetailsChanged(Call call, Call.Details details) {
                        super.onDetailsChanged(call, details);
                        // Every details change runs the whole extraction again, so the same number
                        // can be posted to EventBus several times.
                        updateCallDetails(details);
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onStateChanged(Call call, int state) {
                        super.onStateChanged(call, state);
                        // State 4 is Call.STATE_ACTIVE. FLAG_ACTIVITY_NEW_TASK is needed because
                        // the start comes from the application context, not from an Activity.
                        // CLEAR_TOP removes any activities stacked above an existing CallActivity.
                        // The intent also carries one boolean extra set to true.
                        if (state == 4) {
                            Intent intent = new Intent(AppHolder.getApplication(), CallActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra(StringDecoder.decode(""), true);
                            ActivityStarter.start(AppHolder.getApplication(), intent);
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                };
            }
            // Runs on every registration, even for a call that is already in the map. Only the map
            // insert below is guarded against duplicates.
            call.registerCallback(callback);
        }
        // A repeated registerCall for the same call leaves the existing map entry as it is.
        if (!this.callbacks.containsKey(call)) {
            this.callbacks.put(call, callback);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Tries four sources in order: Details extras, intent extras, the call handle, and the
     * gateway's original address. It returns at the first source that gives a usable phone number.
     * Code 7 carries extraNumber and code 8 carries phoneNumber.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void updateCallDetails(Call.Details details) {
        if (details == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        if (details.getExtras() != null) {
            // Appending "" turns the extra into a String. A missing key becomes the text "null"
            // instead of a null reference, and the check below then filters that text against a
            // decoded value and the empty string.
            extraNumber = details.getExtras().get(StringDecoder.decode("")) + "";
            if (!StringDecoder.decode("").equals(extraNumber)
                    && !"".equals(extraNumber)) {
                EventBus.getDefault().post(new MessageEvent(7, extraNumber));
            }
            phoneNumber = details.getExtras().get(StringDecoder.decode("")) + "";
            if (!StringDecoder.decode("").equals(phoneNumber)
                    && !"".equals(phoneNumber)) {
                EventBus.getDefault().post(new MessageEvent(8, phoneNumber));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // Returning here keeps the later sources from overwriting a number already found
                // and posted.
                return;
            }
        }

        // extraNumber is set from one of two decoded values. The choice depends on whether the
        // active subscription in SIM slot 0 has an ICCID equal to the call's PhoneAccountHandle
        // id. This is only tried when the handle exists and the permission check passes.
        if (details.getIntentExtras() != null) {
            SubscriptionManager manager = SubscriptionManager.from(AppHolder.getApplication());
            if (details.getAccountHandle() != null && AppHolder.getApplication().checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (manager.getActiveSubscriptionInfoForSimSlotIndex(0) != null && manager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId().equals(details.getAccountHandle().getId())) {
                    extraNumber = StringDecoder.decode("");
                } else {
                    extraNumber = StringDecoder.decode("");
                }
                EventBus.getDefault().post(new MessageEvent(7, extraNumber));
            }
            phoneNumber = details.getIntentExtras().get(StringDecoder.decode("")) + "";
            if (!StringDecoder.decode("").equals(phoneNumber)
                    && !"".equals(phoneNumber)) {
                EventBus.getDefault().post(new MessageEvent(8, phoneNumber));
                for (int i = 0; i < 10; i++) {}
                return;
            }
        }

        // The number is assigned inside the condition. A handle such as tel:12345 gives "12345"
        // and posts it. An empty part still overwrites phoneNumber with "" and falls through to
        // the gateway check.
        if (details.getHandle() != null && details.getHandle().getSchemeSpecificPart() != null && !TextUtils.isEmpty(phoneNumber = details.getHandle().getSchemeSpecificPart())) {
            EventBus.getDefault().post(new MessageEvent(8, phoneNumber));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // This is the last source tried. If it gives nothing, no code 8 event is posted for these
        // details.
        if (details.getGatewayInfo() != null && details.getGatewayInfo().getOriginalAddress() != null && details.getGatewayInfo().getOriginalAddress().getSchemeSpecificPart() != null && !TextUtils.isEmpty(phoneNumber = details.getGatewayInfo().getOriginalAddress().getSchemeSpecificPart())) {
            EventBus.getDefault().post(new MessageEvent(8, phoneNumber));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Does nothing without a CallService, or when the requested state equals speakerOn. Otherwise
     * it records the new state and routes audio to the speaker (true) or to the wired headset or
     * earpiece (false).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setSpeakerOn(boolean speakerOn) {
        if (getCallService() != null && speakerOn != this.speakerOn) {
            int audioRoute = speakerOn ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_WIRED_OR_EARPIECE;
            this.speakerOn = speakerOn;
            CallManager.getInstance().getCallService().setAudioRoute(audioRoute);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getAudioState() {
        int state = this.audioState;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return state;
    }

    public void setAudioState(int audioState) {
        this.audioState = audioState;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public boolean isSpeakerOn() {
        boolean on = this.speakerOn;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return on;
    }

    public void pause(long timeout) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
