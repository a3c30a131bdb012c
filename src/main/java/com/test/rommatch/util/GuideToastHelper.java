/*
 * Shows guidance toasts during the permission flow, using only static state. A reusable
 * guideToast, built once at class load if AutoPermissionHelper already has a context, displays
 * text through GuideToastView, and showGuideText allows at most one show per 5 seconds.
 * showDelayed starts a main-thread loop that reshows one message every 5050 ms from 1600 ms on.
 * stopGuide, run after 60 seconds or by a caller, cancels the loop and sets stopped, which blocks
 * guide and sync toasts until showDelayed clears it. scheduleHtmlToast builds an HTML message from
 * the current permission type; showPermissionToast and showSyncToast show separate full-layout
 * toasts.
 */
package com.test.rommatch.util;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.view.GuideToastView;

import unnamed.AdLoaderFactory;
import unnamed.AppInfoUtils;

public class GuideToastHelper {

    /**
     * Set by stopGuide and cleared by showDelayed; checked by scheduleHtmlToast, showSyncToast,
     * showGuideText and the repeat runnable.
     */
    private static boolean stopped = false;
    private static Handler handler;
    private static Runnable repeatRunnable;
    private static Runnable dismissRunnable;
    /**
     * Wall-clock time of the last guideToast show in ms; starts at 0, so the first showGuideText
     * call always passes the throttle.
     */
    private static long lastShowTime;
    /**
     * Set by markDismissed; guideDismissed and pendingGuide are both cleared by resetFlags.
     */
    private static boolean guideDismissed;
    private static boolean pendingGuide;
    private static Toast guideToast;

    static {
        // Runs once when the class loads; if no context is set yet, guideToast stays null and
        // showGuideText and showGuideMessage do nothing for the rest of the process.
        if (AutoPermissionHelper.getInstance().getContext() != null) {
            guideToast = new Toast(AutoPermissionHelper.getInstance().getContext());
            final GuideToastView toastView = new GuideToastView(AutoPermissionHelper.getInstance().getContext());
            toastView.setLogo(AppInfoUtils.getAppIcon(AutoPermissionHelper.getInstance().getContext(), AutoPermissionHelper.getInstance().getContext().getPackageName()));
            guideToast.setView(toastView);
            guideToast.setDuration(Toast.LENGTH_LONG);
        }
        stopped = false;
    }


    /**
     * The runnables are built only when null, so the message and vendor flag captured by the first
     * call are reused until stopGuide clears them. A second call before then posts another chain
     * of the same runnable, and showGuideText's throttle keeps the shows apart.
     */
    public static void showDelayed(final CharSequence message, final boolean vendor) {
        stopped = false;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (repeatRunnable == null) {
            repeatRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        showGuideText(message, vendor);
                        // 5050 ms is just over showGuideText's 5000 ms gap, so each repeat passes
                        // the throttle: shows happen at 1600, 6650, 11700 ms and so on.
                        GuideToastHelper.handler.postDelayed(repeatRunnable, 5050L);
                    }
                }
            };
        }
        if (dismissRunnable == null) {
            dismissRunnable = new Runnable() {
                @Override
                public void run() {
                    GuideToastHelper.stopGuide();
                }
            };
        }
        // First show after 1600 ms; the 60-second timer then calls stopGuide, which ends the loop.
        handler.postDelayed(repeatRunnable, 1600);
        handler.postDelayed(dismissRunnable, 60000);
    }


    public static void resetFlags() {
        pendingGuide = false;
        guideDismissed = false;
    }

    /**
     * Passing true latches pendingGuide, so a later call with false still shows the message unless
     * markDismissed has run or resetFlags has cleared the flags.
     */
    public static void scheduleHtmlToast(boolean show) {
        if (stopped) {
            return;
        }
        if (show) {
            pendingGuide = true;
        }
        if (pendingGuide && !guideDismissed) {
            // Three templates: the plain vendor ROM check comes first, then vendor ROM with
            // accessibility support, whose template names R.string.accessibility_name and repeats
            // the type text a third time; the other two name R.string.app_name.
            final boolean vendor = RomCompat.isRom(RomCompat.vendorRom);
            String content;
            if (vendor) {
                content = StringDecoder.decode("")
                        + AdLoaderFactory.getTypeText(AutoPermissionHelper.getInstance().getPermissionType())
                        + StringDecoder.decode("")
                        + AdLoaderFactory.getTypeText(AutoPermissionHelper.getInstance().getPermissionType())
                        + StringDecoder.decode("")
                        + AutoPermissionHelper.getInstance().getContext().getResources().getString(R.string.app_name)
                        + StringDecoder.decode("");
            } else if (RomCompat.isVendorRom() && RomCompat.supportsAccessibility()) {
                content = StringDecoder.decode("")
                        + AdLoaderFactory.getTypeText(AutoPermissionHelper.getInstance().getPermissionType())
                        + StringDecoder.decode("")
                        + AdLoaderFactory.getTypeText(AutoPermissionHelper.getInstance().getPermissionType())
                        + StringDecoder.decode("")
                        + AutoPermissionHelper.getInstance().getContext().getResources().getString(R.string.accessibility_name)
                        + StringDecoder.decode("")
                        + AdLoaderFactory.getTypeText(AutoPermissionHelper.getInstance().getPermissionType())
                        + StringDecoder.decode("");
            } else {
                content = StringDecoder.decode("")
                        + AdLoaderFactory.getTypeText(AutoPermissionHelper.getInstance().getPermissionType())
                        + StringDecoder.decode("")
                        + AdLoaderFactory.getTypeText(AutoPermissionHelper.getInstance().getPermissionType())
                        + StringDecoder.decode("")
                        + AutoPermissionHelper.getInstance().getContext().getResources().getString(R.string.app_name)
                        + StringDecoder.decode("");
            }

            // Needed when showDelayed has never run; stopGuide also nulls handler, but it sets
            // stopped, and then this method has already returned.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            final String finalContent = content;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Goes through showGuideMessage, so it gets the same stopped check and
                    // throttle and is shown with the vendor flag false.
                    showGuideMessage(Html.fromHtml(finalContent));
                }
            }, 1600);
        }
    }

    public static void markDismissed() {
        guideDismissed = true;
    }

    /**
     * Clears the fields so the next showDelayed builds fresh runnables with its own message.
     * Runnables queued by scheduleHtmlToast stay queued but find stopped set and show nothing.
     */
    public static void stopGuide() {
        if (handler != null && repeatRunnable != null) {
            handler.removeCallbacks(dismissRunnable);
            handler.removeCallbacks(repeatRunnable);
        }
        dismissRunnable = null;
        handler = null;
        repeatRunnable = null;
        stopped = true;
    }

    /**
     * Posted to the main thread and does not check stopped; cancels guideToast first so the two
     * toasts do not overlap.
     */
    public static void showPermissionToast() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                //生成自定义布局的Toast
                if (AutoPermissionHelper.getInstance().getContext() == null) {
                    return;
                }

                LayoutInflater inflater = LayoutInflater.from(AutoPermissionHelper.getInstance().getContext());
                View layout = null;
                // Types 1 to 9 pick a style layout, with 6 reusing style5 and 8 reusing style7.
                // Any other type, including 0 when no PermissionInfo is set, uses the default
                // layout.
                switch (AutoPermissionHelper.getInstance().getPermissionType()) {
                    case 1:
                        layout = inflater.inflate(R.layout.toast_auto_permissioning_style1, null);
                        break;
                    case 2:
                        layout = inflater.inflate(R.layout.toast_auto_permissioning_style2, null);
                        break;
                    case 3:
                        layout = inflater.inflate(R.layout.toast_auto_permissioning_style3, null);
                        break;
                    case 4:
                        layout = inflater.inflate(R.layout.toast_auto_permissioning_style4, null);
                        break;
                    case 5:
                        layout = inflater.inflate(R.layout.toast_auto_permissioning_style5, null);
                        break;
                    case 6:
                        layout = inflater.inflate(R.layout.toast_auto_permissioning_style5, null);
                        break;
                    case 7:
                        layout = inflater.inflate(R.layout.toast_auto_permissioning_style7, null);
                        break;
                    case 8:
                        layout = inflater.inflate(R.layout.toast_auto_permissioning_style7, null);
                        break;
                    case 9:
                        layout = inflater.inflate(R.layout.toast_auto_permissioning_style9,null);
                        break;
                    default:
                        layout = inflater.inflate(R.layout.toast_auto_permissioning, null);
                }
                // Sizes the root to the screen width and the screen height plus 100 px, so
                // 1080x2340 becomes 1080x2440; each layout must contain R.id.root.
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AutoPermissionHelper.getInstance().getContext().getResources().getDisplayMetrics().widthPixels, AutoPermissionHelper.getInstance().getContext().getResources().getDisplayMetrics().heightPixels + 100);
                layout.findViewById(R.id.root).setLayoutParams(layoutParams);
                layout.requestLayout();

                Toast toast = new Toast(AutoPermissionHelper.getInstance().getContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                if (guideToast != null) {
                    guideToast.cancel();
                }
                toast.show();
            }

        });
    }

    /**
     * Unlike showPermissionToast it is not posted to the main thread, so the caller's thread must
     * be able to show a toast. It does nothing without a context or after stopGuide.
     */
    public static void showSyncToast(CharSequence message) {
        if (AutoPermissionHelper.getInstance().getContext() == null) {
            return;
        }
        if (stopped) {
            return;
        }
        View layout = LayoutInflater.from(AutoPermissionHelper.getInstance().getContext()).inflate(R.layout.toast_mine_sync, null);
        ((TextView) layout.findViewById(R.id.tv_message)).setText(message);

        Toast toast = new Toast(AutoPermissionHelper.getInstance().getContext());
        int height = ((WindowManager) AutoPermissionHelper.getInstance().getContext().getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getHeight();
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public static void showGuideText(final CharSequence message, boolean vendor) {
        if (guideToast == null) {
            return;
        }
        if (stopped) {
            return;
        }

        final long currentTime = System.currentTimeMillis();

        // Calls inside the 5-second window are dropped, not queued: after a show at t=0, a call at
        // t=3000 shows nothing and one at t=5050 shows.
        if (currentTime - lastShowTime > 5000) {

            lastShowTime = currentTime;

            // One particular message advances the view to its next step instead of replacing its
            // content and layout.
            if (StringDecoder.decode("").equals(message.toString())) {
                ((GuideToastView) (guideToast.getView())).showNextStep();
            } else {
                ((GuideToastView) (guideToast.getView())).setContent(message);
                ((GuideToastView) (guideToast.getView())).showVendorLayout(vendor);
            }

            // Shown at the top, 140 dp down, converted to pixels.
            guideToast.setGravity(Gravity.TOP, 0, AdLoaderFactory.dp2px(140));
            guideToast.show();
        }
    }

    /**
     * Always passes false, so the vendor layout is never selected through this path.
     */
    public static void showGuideMessage(CharSequence message) {
        if (guideToast == null) {
            return;
        }

        showGuideText(message, false);
    }
}
