/*
 * Performs the delayed second registration that NativeAd.registerView(root, view) schedules. When
 * run, it wraps the stored view in a one-element list and calls the ad's list overload with the
 * stored root group.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.Objects;

public final class RegisterViewTask implements Runnable {
    public final NativeAd nativeAd;
    public final View view;
    public final ViewGroup group;


    /**
     * The arguments come in the order ad, view, root group, matching the call in
     * NativeAd.registerView.
     */
    public RegisterViewTask(NativeAd nativeAd, View view, ViewGroup group) {
        this.nativeAd = nativeAd;
        this.view = view;
        this.group = group;
    }

    @Override
    public final void run() {
        NativeAd nativeAd = this.nativeAd;
        View view = this.view;
        ViewGroup group = this.group;
        // Throws NullPointerException if the task was built without an ad, before any list is
        // made.
        Objects.requireNonNull(nativeAd);
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(view);
        // Goes through registerView rather than doRegister, so NativeAd's handler clearing and
        // once-only flag apply. If a list registration has already happened, this call registers
        // nothing.
        nativeAd.registerView(group, arrayList);
        StringDecoder.decode("XlNYGdeDi9CIucu5m9G/pNGzmtGahtq5qNyGs3FQelhBUldGF1NVQGNWR1BEUX1VRFUFHhPeqLDfoonSnqLbt4XRtqLWjr3RponUuZfbjLjFsJnchYXfjILSsqTWgbHRiLTfiKHfnI7XhITRj5/JiJ3fpo3djIoUwoupGVNQbltCX0hFY1hAVVRHHkdIQ3BMQWdNTVxRf1JdXVdGf1VTQEJFSt6osN+iidGRuNyFvtCBudewm9KKhtels9OrjMiygN6osNyru9OvjtarvtyYuNSMl9K8ltq3hNCMrsiLsdyKjA==");
    }
}
