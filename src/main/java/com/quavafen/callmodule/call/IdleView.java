/*
 * Inflates a layout with close, call and SMS buttons, a phone number, a call time and an AdView,
 * and forwards taps to a single UserActionListener. All three constructors run initViews, which
 * wires the clickable views to onClick and the ad's callback to onAdClick. onClick maps each view
 * id to an action and then reports the click to the SensorsData tracker.
 */
package com.quavafen.callmodule.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.AdView;

/**
 * 闲置主页View
 */

public class IdleView extends FrameLayout implements View.OnClickListener {

    private View rootView;
    private View idleView;
    private ImageView closeButton;
    private TextView phoneNumberView;
    private TextView callTimeView;
    private ImageView callButton;
    private ImageView smsButton;

    private AdView adView;

    /**
     * Set through setOnUserActionListener; until it is set, no callback fires.
     */
    private UserActionListener actionListener;

    public interface UserActionListener {
        void actionClose();

        void actionCall();

        void actionSms();

        void onAdClick();
    }

    public IdleView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with a null parent and then adding the result to this frame means the layout
        // root's own layout attributes are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_idle, null);
        addView(view);

        // findViewById searches the inflated child, so these lookups must come after addView.
        rootView = findViewById(R.id.root_view);
        idleView = findViewById(R.id.idle_view);

        closeButton = (ImageView) findViewById(R.id.btn_close);

        phoneNumberView = (TextView) findViewById(R.id.tv_phone_number);
        callTimeView = (TextView) findViewById(R.id.tv_call_time);

        callButton = (ImageView) findViewById(R.id.btn_call);
        smsButton = (ImageView) findViewById(R.id.btn_sms);

        rootView.setOnClickListener(this);
        // idleView has no branch in onClick, so a tap on it only consumes and tracks the click.
        // This keeps the tap from reaching rootView's close action.
        idleView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);

        adView = (AdView) findViewById(R.id.fry_ad_AdView);
        // Ad clicks go through this lambda rather than onClick, so the tracker call there does not
        // record them.
        adView.setOnClick(() -> {
            if (actionListener != null) {
                actionListener.onAdClick();
            }
        });
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // A tap on the root outside the content closes the view, just like the close button.
        if (viewId == R.id.root_view || viewId == R.id.btn_close) {

            if (actionListener != null) {
                actionListener.actionClose();
            }

        } else if (viewId == R.id.btn_call) {

            if (actionListener != null) {
                actionListener.actionCall();
            }

        } else if (viewId == R.id.btn_sms) {

            if (actionListener != null) {
                actionListener.actionSms();
            }

        }
        // Tracking runs for every click, including ids that trigger no action.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setOnUserActionListener(UserActionListener listener) {
        // Passing null turns off all actions, since each callback is checked for null before it is
        // called.
        actionListener = listener;
    }

}
