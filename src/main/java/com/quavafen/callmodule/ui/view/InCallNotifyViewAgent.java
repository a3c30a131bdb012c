/*
 * Wraps the RemoteViews of the in-call notification. It fills in the number, state, timer and
 * speaker label, and wires the speaker and hang-up buttons to broadcasts. Each construction
 * replaces the static instance that getInstance returns, so other code updates the most recently
 * built agent, and getInstance gives null before the first one. The setters change only the
 * RemoteViews object, so the notification that uses it must be posted again for the changes to
 * show.
 */
package com.quavafen.callmodule.ui.view;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.call.CallManager;
import com.quavafen.callmodule.call.InCallActionReceiver;
import com.quavafen.callshow.StringDecoder;

/**
 * RemoteViews 代理类，主要用于设置文字和点击回调
 */
public class InCallNotifyViewAgent {

    /**
     * Last agent constructed; getInstance returns it, and it is null until the first constructor
     * call.
     */
    private static InCallNotifyViewAgent mInstance;
    private final RemoteViews mRemoteView;

    @SuppressLint("UnspecifiedImmutableFlag")
    public InCallNotifyViewAgent(RemoteViews remoteView, Context context) {
        mInstance = this;
        mRemoteView = remoteView;
        // mRemoteView must be assigned before this call, since updateVoiceState writes straight to
        // it.
        updateVoiceState();

        Intent voiceIntent = new Intent(context, InCallActionReceiver.class);
        // setComponent replaces the component set by the Intent constructor, so the voice
        // broadcast targets the class named by the decoded string, while the hang-up intent keeps
        // InCallActionReceiver.
        voiceIntent.setComponent(new ComponentName(context.getPackageName(), StringDecoder.decode("")));
        voiceIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

        Intent handupIntent = new Intent(context, InCallActionReceiver.class);
        handupIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

        // The hook calls take the same context, request code, intent and flags as getBroadcast;
        // keep them matched when changing any of these.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 1, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request codes 1 and 10 keep the two PendingIntents distinct. Extras don't count in
        // Intent matching, so intents that match apart from extras would share one PendingIntent
        // under equal codes, and FLAG_UPDATE_CURRENT would overwrite its extras.
        PendingIntent voiceBroadcast = PendingIntent.getBroadcast(context, 1, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(voiceBroadcast, context, 1, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.incall_voice_tv, voiceBroadcast);

        PushAutoTrackHelper.hookIntentGetBroadcast(context, 10, handupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent handupBroadcast = PendingIntent.getBroadcast(context, 10, handupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(handupBroadcast, context, 10, handupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.incall_handup_tv, handupBroadcast);
    }

    public static InCallNotifyViewAgent getInstance() {
		InCallNotifyViewAgent inCallNotifyViewAgent = mInstance;
		if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return inCallNotifyViewAgent;
    }

    public RemoteViews getRemoteView() {
		if(67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return mRemoteView;
    }

    public void setNumber(String number) {
        // The check covers a null RemoteViews passed to the constructor; setState and updateTime
        // guard the same way.
        if (mRemoteView != null) {
            mRemoteView.setTextViewText(R.id.incall_number_tv, number);
        }
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public void setState(String state) {
        if (mRemoteView != null) {
            mRemoteView.setTextViewText(R.id.incall_state_tv, state);
        }
		if(67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public void updateTime(String time) {
        if (mRemoteView != null) {
            mRemoteView.setTextViewText(R.id.incall_time_tv, time);
        }
		if(Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public void updateVoiceState() {
        // The speaker label follows CallManager's current state, so call this again after each
        // speaker toggle.
        if (CallManager.getInstance().isSpeakerOn()) {
            mRemoteView.setTextViewText(R.id.incall_voice_tv, StringDecoder.decode(""));
        } else {
            mRemoteView.setTextViewText(R.id.incall_voice_tv, StringDecoder.decode(""));
        }
		if(67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

}
