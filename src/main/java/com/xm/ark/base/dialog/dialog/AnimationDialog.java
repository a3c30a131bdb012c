/*
 * Base dialog that fills the window, plays an entry animation on the content frame each time it
 * starts, and plays an exit animation before it really closes. Subclasses supply the layout and
 * init(). The constructor loads both animations, and onCreate sets up the window and finds
 * mDialogView. Every way of closing goes through dismissWithAnimation, which ends in callDismiss
 * once the exit animation finishes: dismiss, cancel, and a tap on the empty area. mOnCancelable
 * and mCanceledOnTouchOutside mirror the Dialog settings so the custom tap handler can check them.
 */
package com.xm.ark.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.R;
import com.xm.ark.base.animation.AnimationUtil;

/**
 * 带动画的Dialog
 */
public abstract class AnimationDialog extends AppCompatDialog {

    /**
     * The window's android.R.id.content frame; it stays null until onCreate runs, and while it is
     * null dismiss skips the exit animation.
     */
    protected ViewGroup mDialogView;
    /**
     * Copies of the values passed to setCancelable and setCanceledOnTouchOutside. The click
     * handler on mDialogView reads them, because the full-screen window leaves no real outside
     * area for the platform to detect.
     */
    protected boolean mOnCancelable = true;
    protected boolean mCanceledOnTouchOutside = true;

    @Nullable
    private AnimationSet mAnimIn;
    @Nullable
    private AnimationSet mAnimOut;

    /**
     * Called last in onCreate, after the content view, window settings and cancel listener are in
     * place.
     */
    protected abstract void init();

    protected abstract int getLayoutResource();

    public AnimationDialog(@NonNull Context context) {
        this(context, R.style.common_animation_dialog);
    }

    /**
     * getInAnimation and getOutAnimation are overridable and run here, before a subclass's own
     * field initializers, so overrides must not depend on subclass fields. The no-title feature is
     * requested here because it must come before setContentView in onCreate.
     */
    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAnimIn = getInAnimation();
        mAnimOut = getOutAnimation();
        initAnimListener();
    }

    protected void callDismiss() {
        super.dismiss();
    }

    /**
     * Without a content view or an exit animation the dialog closes at once. Otherwise the exit
     * animation starts, and the listener from initAnimListener calls callDismiss when it ends.
     */
    private void dismissWithAnimation() {
        if (mDialogView == null) {
            callDismiss();
        } else if (mAnimOut != null) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            callDismiss();
        }
    }

    @Override
    public void dismiss() {
        dismissWithAnimation();
    }

    /**
     * 直接结束弹框
     */
    public void dismissNoAnimation() {
        callDismiss();
    }

    private void initAnimListener() {
        if (mAnimOut != null) {
            mAnimOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Posting defers the real dismiss until after the animation callback returns.
                    // This only runs after startAnimation on mDialogView, so the view is set.
                    mDialogView.post(new Runnable() {
                        @Override
                        public void run() {
                            callDismiss();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Nullable
    protected AnimationSet getInAnimation() {
        return AnimationUtil.getCenterScaleInAnimation(getContext());
    }

    @Nullable
    protected AnimationSet getOutAnimation() {
        return AnimationUtil.getCenterScaleOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate so that the decor view and content frame
        // exist when the window is configured below.
        setContentView(getLayoutResource());
        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // MATCH_PARENT makes the window cover the screen, so a tap beside the layout lands on
            // mDialogView rather than outside the window.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //去除系统的padding
            mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
            mDialogView.setPadding(0, 0, 0, 0);
            //设置中间内容区域可以点击
            for (int i = 0; i < mDialogView.getChildCount(); i++) {
                mDialogView.getChildAt(i).setClickable(true);
            }
            mDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (mOnCancelable && mCanceledOnTouchOutside && isShowing()) {
                        AnimationDialog.this.cancel();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        super.onCreate(savedInstanceState);
        // Re-applies the stored flag to the Dialog after super.onCreate, keeping the two in step.
        this.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        // Routes every cancel, including the back key and the tap handler, into the animated
        // dismiss. A cancel listener set by callers before onCreate is replaced here.
        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AnimationDialog.this.dismiss();
            }
        });
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the entry animation replays each time the dialog becomes visible
        // again.
        startWithAnimation();
    }

    private void startWithAnimation() {
        if (mDialogView != null && mAnimIn != null) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * Turning cancelable off also turns the tap-to-cancel flag off, but turning it back on leaves
     * that flag as it was.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        mOnCancelable = cancelable;
        if (!cancelable) {
            mCanceledOnTouchOutside = false;
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        mCanceledOnTouchOutside = cancel;
    }
}
