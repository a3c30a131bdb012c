/*
 * Base for full-window, frameless DialogFragments whose layout contains a root view with id
 * fl_dialog_root. Tapping that root dismisses the dialog when it is cancelable and outside-touch
 * cancel is on. Lifecycle and visibility callbacks call super first, then pass the event to the
 * Sensors Data fragment tracking helpers.
 */
package com.xm.ark.support.functions.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xm.ark.support.R;

public abstract class BaseDialog extends DialogFragment {
    private boolean cancelOnTouchOutside;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with a no-title theme lets the subclass layout fill the window without
        // the standard dialog frame.
        int style = STYLE_NO_FRAME;
        int theme = android.R.style.Theme_NoTitleBar;
        setStyle(style, theme);
        // The flag defaults to true here. A subclass that calls setCancelOnTouchOutside before
        // super.onCreate has its value overwritten, so it must call it afterwards.
        cancelOnTouchOutside = true;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every subclass layout must contain fl_dialog_root. If it does not, findViewById returns
        // null and the next line throws a NullPointerException.
        ViewGroup parent = view.findViewById(R.id.fl_dialog_root);
        parent.setOnClickListener(v -> {
            // Both checks run at click time, so later calls to setCancelable or
            // setCancelOnTouchOutside still take effect. The click is tracked whether or not the
            // dialog is dismissed.
            if (isCancelable() && cancelOnTouchOutside) {
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    protected void setCancelOnTouchOutside(boolean cancel) {
        cancelOnTouchOutside = cancel;
    }

    /**
     * Colour 0 is fully transparent ARGB, which removes the window background so corners drawn by
     * the layout show through. getDialog() and its window must already exist, so call this only
     * after the dialog has been created.
     */
    protected void setCornerBkgEnable() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

    }

}
