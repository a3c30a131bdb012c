/*
 * Call screen that shows the dial or in-call fragment chosen from the launch intent, counts
 * elapsed call seconds, and keeps the call reachable after the screen is left. Call events arrive
 * over EventBus: code 3 hangs up and closes the screen, and code 8 refreshes the number and
 * audio-state text. When the activity stops without a hang-up or finish, it shows a floating
 * overlay and a notification, both of which reopen this activity; onResume, finish and the hang-up
 * event remove them again through closeNotifyAndFloatWindow. A proximity sensor drives a
 * screen-off wake lock, and onDestroy releases the lock, the sensor listener and pending handler
 * work.
 */
package com.quavafen.callmodule.ui.activity;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RomUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.call.CallOverlayManager;
import com.quavafen.callmodule.call.CallManager;
import com.quavafen.callmodule.ui.adapter.PhoneSelectAdapter;
import com.quavafen.callmodule.ui.fragment.DialFragment;
import com.quavafen.callmodule.ui.fragment.InCallFragment;
import com.quavafen.callmodule.ui.view.InCallFloatView;
import com.quavafen.callmodule.ui.view.InCallNotifyViewAgent;
import com.quavafen.callmodule.util.CallLogHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.MessageEvent;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.utils.AppUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLoaderFactory;
import unnamed.RequestResult;

public class CallActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Simple class name; within this class it is used only as the wake lock tag.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Proximity reading that counts as near; onSensorChanged compares each sensor value against
     * it.
     */
    public static final int INITIAL_VALUE = 0;

    private InCallNotifyViewAgent mNotifyView;

    private Notification mNotification;
    private NotificationManager mNotificationManager;

    /**
     * Handler bound to the thread that creates the activity; it runs the one-second timer and is
     * set to null in onDestroy.
     */
    private Handler mHandler = new Handler();

    private InCallFloatView mFloatView;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private PowerManager mPowerManager;
    /**
     * Screen-off proximity wake lock, held while the sensor reads near and released on any other
     * reading or on destroy.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Last formatted elapsed-time text; the overlay shows it and showNotify uses it as content
     * text. It stays null until the first timer tick.
     */
    private String timeTips;

    private Runnable timeCount;
    /**
     * Elapsed seconds since startTimeCount reset it; each tick adds one, and the hang-up event
     * passes the value to CallManager.pause.
     */
    private int time;

    /**
     * Set by finish and cleared by onResume; while it is true, onStop shows neither the overlay
     * nor the notification.
     */
    private boolean isFinish;

    /**
     * Set by hang-up event 3 and never cleared, so any later onStop skips the overlay and
     * notification.
     */
    private boolean isHandUp;

    /**
     * Called from onCreate after setContentView: applies the status bar style, builds the
     * notification view agent over a notification_layout RemoteViews, and hides any call overlay
     * shown by CallOverlayManager.
     */
    public void init(Bundle savedInstanceState) {
        AppUtils2.setStatusBarStyle(this, false);

        mNotifyView = new InCallNotifyViewAgent(
                new RemoteViews(getPackageName(), R.layout.notification_layout), this);

        CallOverlayManager.getInstance(this).hideCall();
    }

    /**
     * Main-thread EventBus subscriber; events reach it only between the register in onCreate and
     * the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(MessageEvent event) {
        switch (event.getWhat()) {
            case 3:
                // Set first, so the onStop that follows finish below does not bring the overlay
                // and notification back.
                isHandUp = true;
                CallManager.getInstance().getPhoneNumber();
                // 挂断电话,扫描未接来电
                CallLogHelper.scanMissedCalls(this);
                // Hands the seconds counted here to CallManager when the call ends.
                CallManager.getInstance().pause(time);
                // Removes both indicators before finishing; finish calls this again, and the null
                // checks make the second call do nothing.
                closeNotifyAndFloatWindow();
                finish();
                CallOverlayManager.getInstance(getApplicationContext()).hideCall();
                break;
            case 8:
                // Event 8 carries the number as its data; the state text and the overlay text each
                // pick one of two decoded strings, depending on whether CallManager reports audio
                // state 2.
                mNotifyView.setNumber(event.getData());
                mNotifyView.setState(CallManager.getInstance().getAudioState() == 2
                        ? StringDecoder.decode("") : StringDecoder.decode(""));
                if (mFloatView != null) {
                    mFloatView.updateTime(CallManager.getInstance().getAudioState() == 2
                            ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                break;
            default:
                break;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Tears down both background indicators and can be called any number of times. mNotification
     * is set only in showNotify after the manager is obtained, so mNotificationManager is non-null
     * whenever the first branch runs. Id 1001 must match the id in showNotify and updateNotify.
     */
    private void closeNotifyAndFloatWindow() {
        if (mNotification != null) {
            mNotificationManager.cancel(1001);
            mNotification = null;
        }
        if (mFloatView != null) {
            WindowManager windowManager =
                    (WindowManager) getSystemService(StringDecoder.decode(""));
            // removeViewImmediate detaches the view synchronously, so clearing the field next
            // leaves no attached view behind.
            windowManager.removeViewImmediate(mFloatView);
            mFloatView = null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On any device other than the matched vivo model, or when PermissionListFilter reports
        // state 3 for (32, 4), the window may show over the lock screen and turn the screen on;
        // otherwise it only turns the screen on.
        if (!RomUtils.isVivo() || !Build.MODEL.equals(StringDecoder.decode(""))
                || PermissionListFilter.getPermissionState(this, 32, 4) == 3) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        // Registered here and unregistered only in onDestroy, so call events still arrive while
        // the activity is stopped behind the overlay.
        EventBus.getDefault().register(this);

        // Runs before setContentView; commit only schedules each fragment transaction, which is
        // why the container exists by the time the transactions run.
        handleIntent();

        // The proximity sensor may be absent; mSensor then stays null and onResume registers no
        // listener.
        mSensorManager = (SensorManager) this.getSystemService(StringDecoder.decode(""));
        if (mSensorManager != null) {
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
        mPowerManager = (PowerManager) this.getSystemService(StringDecoder.decode(""));
        if (mPowerManager != null) {
            // Holding this lock turns the screen off; onSensorChanged acquires and releases it as
            // readings change.
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        // requestWindowFeature has to come before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_call);
        init(savedInstanceState);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The new intent replaces the stored one first, so the handleIntent that runs 400 ms later on
     * the UI thread reads it. The notification intent uses CLEAR_TOP and SINGLE_TOP, which deliver
     * it here instead of starting a new instance.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AdLoaderFactory.log(StringDecoder.decode(""), "");
        setIntent(intent);
        CallActivity activity = CallActivity.this;
        ThreadUtils.runInUIThreadDelayed(() -> activity.handleIntent(), 400);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Chooses the fragment from the first intent extra found, in this order: the first extra
     * starts the timer and shows the dial fragment; the second shows the dial fragment and the
     * phone account picker; the third shows the in-call fragment; the fourth shows the dial
     * fragment. If none is present, the current fragment stays. replace swaps the fragment instead
     * of stacking another, and commitAllowingStateLoss lets the delayed call from onNewIntent
     * commit even after state has been saved.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(StringDecoder.decode(""))) {
            // Only this branch starts the timer, restarting it from zero if it was running.
            startTimeCount();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_call_container, new DialFragment(), StringDecoder.decode(""))
                    .commitAllowingStateLoss();

            AdLoaderFactory.log(StringDecoder.decode(""), "");

        } else if (intent.hasExtra(StringDecoder.decode(""))) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_call_container, new DialFragment(), StringDecoder.decode(""))
                    .commitAllowingStateLoss();
            AdLoaderFactory.log(StringDecoder.decode(""), "");
            // Shown after the dial fragment is queued; it returns without a dialog when the
            // checked permission is not granted.
            showSelect();
        } else if (intent.hasExtra(StringDecoder.decode(""))) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_call_container, new InCallFragment(), StringDecoder.decode(""))
                    .commitAllowingStateLoss();
        } else if (intent.hasExtra(StringDecoder.decode(""))) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_call_container, new DialFragment(), StringDecoder.decode(""))
                    .commitAllowingStateLoss();
            AdLoaderFactory.log(StringDecoder.decode(""), "");
        }
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Returning to the foreground undoes what onStop showed: it clears isFinish, removes the
     * overlay and notification, and starts proximity updates.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isFinish = false;
        closeNotifyAndFloatWindow();
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 显示 SIM 卡选择弹窗
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showSelect() {
        // Lists the call-capable phone accounts in a bottom sheet; an item click goes to
        // RequestResponseListener, which receives the list and the dialog, and Cancel hangs up.
        // Both checkSelfPermission and the Telecom account list need API 23.
        TelecomManager telecom = (TelecomManager) getSystemService(StringDecoder.decode(""));
        int checkCallingOrSelfPermission = checkSelfPermission(StringDecoder.decode(""));
        // Without the permission the method returns quietly and no picker appears.
        if (checkCallingOrSelfPermission != PackageManager.PERMISSION_GRANTED) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        List<PhoneAccountHandle> phoneAccountHandleList = telecom.getCallCapablePhoneAccounts();

        BottomSheetDialog callSelectDialog = new BottomSheetDialog(this);
        // Back and outside touches cannot close the sheet, so the user has to pick an account or
        // press Cancel.
        callSelectDialog.setCancelable(false);
        callSelectDialog.setCanceledOnTouchOutside(false);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_phone_select, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PhoneSelectAdapter adapter = new PhoneSelectAdapter(phoneAccountHandleList, this);
        adapter.setOnItemClickListener(new RequestResponseListener(phoneAccountHandleList, callSelectDialog));
        recyclerView.setAdapter(adapter);

        ((TextView) contentView.findViewById(R.id.btn_cancel))
                .setOnClickListener(v -> onCancelClick(callSelectDialog, v));

        callSelectDialog.setContentView(contentView);
        callSelectDialog.show();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Cancel in the picker ends the call through CallManager, then finishes the activity,
     * dismisses the sheet and reports the click to the tracker.
     */
    @SensorsDataInstrumented
    private void onCancelClick(BottomSheetDialog callSelectDialog, View v) {
        CallManager.getInstance().hangUp();
        finish();
        callSelectDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Leaving the screen while the call is still up (no hang-up, not finishing, not destroyed)
     * shows the overlay and the notification so the call can be reopened.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isHandUp && !isFinish && !isDestroyed() && !isFinishing()) {
            //不是自我挂断悬浮窗 or 通知栏消息推送
            showFloatWindow();
            showNotify();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Back and Home are consumed by returning true, so the back key cannot close the call screen;
     * every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return true;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        if(67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;

    }

    /**
     * Every finish path, including hang-up and Cancel, sets isFinish before onStop runs, so onStop
     * does not show the indicators again; it also removes any that are showing.
     */
    @Override
    public void finish() {
        super.finish();
        isFinish = true;
        closeNotifyAndFloatWindow();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Releases everything tied to this instance: the EventBus registration, the sensor listener, a
     * held wake lock and pending handler work. After this, the timer reaches the handler through
     * RequestResult.ofNullable(mHandler) with null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        if (mWakeLock != null) {
            // Releasing a wake lock that is not held throws, hence the isHeld check.
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
        if (mHandler != null) {
            // Passing null removes every pending callback and message, the timer runnable
            // included.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        mWakeLock = null;
        mPowerManager = null;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * When there is a wake lock and at least one value, a reading equal to INITIAL_VALUE acquires
     * the screen-off lock and any other reading releases it. For example, a reading of 0.0 turns
     * the screen off, and a later 5.0 turns it back on.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mWakeLock != null) {
            float[] its = event.values;
            if (its != null && its.length != 0) {
                float v = event.values[0];
                if (v == INITIAL_VALUE) {
                    if (!mWakeLock.isHeld()) {
                        // The 600000 ms (10 minute) timeout limits how long the screen stays off
                        // if no far reading ever arrives.
                        mWakeLock.acquire(600000); //10分钟
                    }
                } else {
                    if (mWakeLock.isHeld()) {
                        mWakeLock.release();
                    }
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 悬浮窗
     */
    private void showFloatWindow() {
        // The overlay is created only once; while one exists, further calls return at once.
        if (mFloatView != null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // Starts with one of two decoded texts chosen by audio state 2; each timer tick then
        // replaces it with timeTips.
        mFloatView = new InCallFloatView(this);
        mFloatView.updateTime(
                StringDecoder.decode(CallManager.getInstance().getAudioState() == 2 ? "" : ""));
        WindowManager windowManager =
                (WindowManager) getSystemService(StringDecoder.decode(""));
        final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows; earlier
        // versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Not focusable and not touch-modal, so keys and touches outside the small view still
        // reach the window underneath.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowParams.format = 1;
        // Anchored to the top end corner and sized to its content.
        windowParams.gravity = Gravity.END | Gravity.TOP;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // A tap removes the overlay through the windowManager captured above and reopens this
        // activity, unless the activity is already finishing or destroyed.
        mFloatView.setOnClickListener(v -> {
            if (mFloatView != null && !isFinishing() && !isDestroyed()) {
                windowManager.removeViewImmediate(mFloatView);
                mFloatView = null;
                startActivity(new Intent(CallActivity.this, CallActivity.class));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });

        // addView can throw, for example without overlay permission; the view is then dropped, so
        // a later onStop can try again.
        try {
            windowManager.addView(mFloatView, windowParams);
        } catch (Exception e) {
            e.printStackTrace();
            mFloatView = null;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Resets the counter, posts event 21 with an initial decoded text, and schedules the tick
     * runnable one second ahead. The runnable is built on the first call and reused afterwards.
     */
    private void startTimeCount() {
        time = 0;
        EventBus.getDefault().post(new MessageEvent(21, StringDecoder.decode("")));

        if (timeCount == null) {
            timeCount = new Runnable() {
                @Override
                public void run() {
                    // Each tick adds one second and splits the total into minutes and seconds,
                    // putting a decoded prefix before single digits. For example, time 75 gives
                    // minute 1 and second 15, so only the minute gets the prefix; minutes do not
                    // wrap at 60, so 3725 gives minute 62.
                    time++;
                    int second = time % 60;
                    int minute = time / 60;
                    timeTips = (minute > 9 ? minute : (StringDecoder.decode("") + minute))
                            + StringDecoder.decode("")
                            + (second > 9 ? second : (StringDecoder.decode("") + second));
                    // The text goes out as event 21 for subscribers elsewhere, then to the
                    // notification and the overlay.
                    EventBus.getDefault().post(new MessageEvent(21, timeTips));
                    updateNotify();
                    if (mFloatView != null) {
                        mFloatView.updateTime(timeTips);
                    }
                    // Passes this runnable to a DelayedRunnablePoster for the handler when
                    // mHandler is non-null; after onDestroy it is null.
                    RequestResult.ofNullable(mHandler).consume(new DelayedRunnablePoster(this));
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            };
        }

        // Removing before posting keeps a single pending tick when this method runs again, for
        // example when a new intent repeats handleIntent.
        RequestResult.ofNullable(mHandler).consume(handler -> {
            handler.removeCallbacks(timeCount);
            handler.postDelayed(timeCount, 1000);
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Re-posts the stored notification under id 1001 only while one is showing, that is between
     * showNotify and closeNotifyAndFloatWindow, and reports it to PushAutoTrackHelper as
     * showNotify does.
     */
    private void updateNotify() {
        if (mNotificationManager != null && mNotification != null) {
            mNotificationManager.notify(1001, mNotification);
            PushAutoTrackHelper.onNotify(
                    mNotificationManager, 1001, mNotification);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 通知栏
     */
    private void showNotify() {
        // Fetched once and kept for closeNotifyAndFloatWindow and updateNotify.
        if (mNotificationManager == null) {
            mNotificationManager =
                    (NotificationManager) getSystemService(StringDecoder.decode(""));
        }
        // The package name serves as the channel id, matching the channel created below on Android
        // O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getPackageName());

        Intent notifyIntent = new Intent(this, CallActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing instance forward and passes the intent to
        // its onNewIntent.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PushAutoTrackHelper.hookIntentGetActivity(this, 0, notifyIntent, 0);
        // Request code 0 and flags 0; PushAutoTrackHelper is told about both the intent and the
        // resulting PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, 0);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0,
                notifyIntent, 0);
        builder.setContentTitle(StringDecoder.decode(""))
                .setContentText(timeTips)
                .setContentIntent(pendingIntent)
                .setPriority(3)
                .setChannelId(getPackageName())
                .setTicker(StringDecoder.decode(""))
                .setWhen(System.currentTimeMillis())
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.mipmap.ic_launcher);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getPackageName();
            // Creating a channel whose id already exists makes no second channel, so this can run
            // on every stop.
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }

        mNotification = builder.build();
        // AUTO_CANCEL removes the notification when it is tapped.
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Uses the same id 1001 that updateNotify re-posts and closeNotifyAndFloatWindow cancels.
        mNotificationManager.notify(1001, mNotification);
        PushAutoTrackHelper.onNotify(
                mNotificationManager, 1001, mNotification);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
