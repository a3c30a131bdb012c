/*
 * Gives typed access to the main screen's views under a root FrameLayout: the page container, the
 * tab bar and the load-failure view. inflate creates the layout unattached and hands it to bind.
 * bind looks each view up once by id and keeps it in a final field.
 */
package com.quavafen.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.emulatandroid.server.ctsmislead.R;
import com.quavafen.callmodule.ui.view.LoadFailView;
import com.quavafen.callshow.view.MainTabView;

/** Binding of layout activity_main (written in the style of generated view binding). */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final MainTabView tabView;
    @NonNull
    public final LoadFailView loadFailView;

    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager,
                                @NonNull MainTabView tabView, @NonNull LoadFailView loadFailView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabView = tabView;
        this.loadFailView = loadFailView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout attributes produce no layout params until the
        // caller attaches the root.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Argument order matches the constructor: pager, then tab bar, then failure view.
        return new ActivityMainBinding((FrameLayout) rootView, rootView.findViewById(R.id.viewPager),
                rootView.findViewById(R.id.tabView), rootView.findViewById(R.id.loadFailView));
    }
}
