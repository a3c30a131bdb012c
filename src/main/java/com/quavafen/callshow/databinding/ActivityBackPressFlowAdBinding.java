/*
 * Holds the views of the back-press flow ad layout. inflate builds the layout and bind looks up
 * the ad container under its root. Callers get the root to show and the container to place the ad
 * in.
 */
package com.quavafen.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.emulatandroid.server.ctsmislead.R;

/** Binding of layout activity_back_press_flow_ad (written in the style of generated view binding). */
public final class ActivityBackPressFlowAdBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout adContainer;

    private ActivityBackPressFlowAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackPressFlowAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller attaches the root itself, for
        // example through setContentView.
        return bind(inflater.inflate(R.layout.activity_back_press_flow_ad, null, false));
    }

    @NonNull
    public static ActivityBackPressFlowAdBinding bind(@NonNull View rootView) {
        // The root is cast to FrameLayout, and the container is the result of findViewById on the
        // adContainer id.
        return new ActivityBackPressFlowAdBinding((FrameLayout) rootView, rootView.findViewById(R.id.adContainer));
    }
}
