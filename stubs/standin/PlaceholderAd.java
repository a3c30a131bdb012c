/*
 * Shared part of the ad SDK stand-ins (Pangle/CSJ, Baidu Mobads, GDT, Kuaishou) written from the project's calls: the
 * placeholder that a stand-in ad shows (a plain "Ad" view on a solid background) and the main-looper timing of the
 * SDKs' callbacks. No ad is fetched; nothing is played.
 */
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class PlaceholderAd {
    /** How long a placeholder "video" plays before it ends. */
    public static final long PLAY_MS = 1000;
    /** How long a placeholder splash stays before its countdown ends. */
    public static final long SPLASH_MS = 3000;

    private PlaceholderAd() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void later(long delayMs, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** The placeholder: "Ad" in white on a solid blue-grey; a click runs onClick (if any). */
    public static TextView view(Context context, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF455A64);
        view.setMinimumHeight(120);
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        return view;
    }

    /** Puts the view into the container, filling it. */
    public static void fill(ViewGroup container, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    /** Runs onShown once, when the view is on screen (attached to a window). */
    public static void whenShown(View view, Runnable onShown) {
        if (view == null || view.isAttachedToWindow()) {
            post(onShown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Shows a full-screen ad: the placeholder in a full-screen dialog over the activity that the context belongs to.
     * onShow runs at once, onEnd when the placeholder has played (unless it was closed before), onClose when the dialog
     * is dismissed (back key). Without an activity there is nothing to show it on: the placeholder plays unseen and
     * closes by itself after onEnd.
     */
    public static void fullScreen(Context context, Runnable onShow, Runnable onClick, Runnable onEnd, Runnable onClose) {
        Activity activity = activityOf(context);
        boolean[] closed = {false};
        post(onShow);
        later(PLAY_MS, () -> {
            if (!closed[0]) {
                onEnd.run();
                if (activity == null) {
                    closed[0] = true;
                    onClose.run();
                }
            }
        });
        if (activity != null) {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(view(activity, onClick));
            dialog.setOnDismissListener(d -> {
                closed[0] = true;
                onClose.run();
            });
            dialog.show();
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() ? null : activity;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
