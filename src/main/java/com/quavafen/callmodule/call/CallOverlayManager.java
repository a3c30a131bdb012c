/*
 * Decides whether to show a full-screen incoming-call overlay, and adds it to the window manager
 * as a system-level window. A lazily built singleton holds the WindowManager, the view it added
 * and an isShowing flag, and showCall and hideCall share that flag. showCall first takes a media
 * path from the theme set for the caller's number, or else from the current theme. If no path is
 * found, it goes on only when the app is the default dialer. Devices accepted by
 * isSupportedVivoModel get a view whose window ignores touch and focus. All other devices get a
 * CallView that takes input and reports user actions through CallActionListener.
 */
package com.quavafen.callmodule.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.RomUtils;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.quavafen.callmodule.data.local.dao.ThemeDao;
import com.quavafen.callmodule.data.model.ThemeData;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callmodule.util.KeyValueStore;
import com.quavafen.callshow.StringDecoder;

import java.lang.reflect.Field;

import unnamed.AdLoaderFactory;
import unnamed.ThemePathManager;

/**
 * 呼叫提示弹窗管理
 */

public class CallOverlayManager {

    @SuppressLint("StaticFieldLeak")
    private static CallOverlayManager instance;
    /**
     * Replaced on every getInstance call, so the views and the isContextDestroyed check use
     * whichever context was passed last. The WindowManager, though, comes from the context in
     * place when the singleton was first built.
     */
    @SuppressLint("StaticFieldLeak")
    static Context appContext;

    /**
     * Fetched once in the constructor, and every addView and removeViewImmediate call goes through
     * it.
     */
    private final WindowManager windowManager;

    /**
     * True from a successful addView until hideCall runs. While it is set, showCall returns early,
     * so only one overlay is added at a time.
     */
    private boolean isShowing = false;

    /**
     * Only one of these two views is built per showCall, depending on the device branch taken, and
     * hideCall removes whichever is non-null.
     */
    private VivoCallView vivoCallView;
    private CallView callView;

    /**
     * Cached status-bar height in pixels. Zero means not yet resolved, so the reflective lookup is
     * tried again on each call until it gives a positive value.
     */
    private static int statusBarHeight;

    private CallOverlayManager() {
        // Needs appContext to be set first; getInstance stores it before it constructs.
        windowManager = (WindowManager) appContext.getSystemService(StringDecoder.decode(""));
    }

    /**
     * Reads a dimension resource id by reflection, from a class and field whose names come from
     * StringDecoder, and converts it to pixels. On any exception the stack trace is printed and
     * the cached value, possibly 0, is returned. A null resources also returns the cached value
     * unchanged.
     */
    public static int getStatusBarHeight(Resources resources) {
        if (statusBarHeight <= 0 && resources != null) {
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(""));
                Object obj = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.decode(""));
                int i = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = resources.getDimensionPixelSize(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * The context is stored before the null check so that the constructor can read it. The
     * synchronized second check makes sure the instance is created only once.
     */
    public static CallOverlayManager getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            synchronized (CallOverlayManager.class) {
                if (instance == null) {
                    instance = new CallOverlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when RomUtils reports that ROM and Build.MODEL equals one of seven decoded
     * model names. The brand and time checks inside either branch only print and never change the
     * returned value.
     */
    private boolean isSupportedVivoModel() {
        if (!RomUtils.isVivo()) {
            return false;
        }

        String model = Build.MODEL;
        if (model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""))
                || model.equals(StringDecoder.decode(""))) {
            if (Build.BRAND.equals("noah")) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return true;
        } else {
            if (Build.BRAND.equals("noah")) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return false;
        }
    }

    /**
     * True only when the stored context is an Activity that is finishing or destroyed. An
     * application or service context always gives false.
     */
    private boolean isContextDestroyed() {
        boolean z = appContext != null && (appContext instanceof Activity) && (((Activity) appContext).isFinishing() || ((Activity) appContext).isDestroyed());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (67108864 > currentTimeMillis2) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return z;
    }


    /**
     * 显示来电展示页面
     */
    public void showCall(String phoneNumber) {
        // This device branch and the general branch below repeat the same gating and media
        // selection. They differ only in the view class, the touch flags and the listener.
        if (isSupportedVivoModel()) {
            // Skips when an overlay is already added or when the Activity context is going away.
            if (isShowing || isContextDestroyed()) {
                return;
            }

            // A false primary flag in KeyValueStore turns the overlay off entirely.
            if (!KeyValueStore.getPrimaryFlag()) {
                return;
            }

            StringDecoder.decode("");

            ThemeData themeData = null;

            // A null or empty number skips the per-contact lookup, so the current theme is used.
            if (!TextUtils.isEmpty(phoneNumber)) {
                themeData = ThemeDao.getSingleContactTheme(phoneNumber);
            }
            int type = 0; // 0:video 1:image
            String localPath = null;
            // A contact theme wins even when neither its video nor its image is downloaded. In
            // that case localPath stays null and the current theme is never consulted.
            if (themeData != null) {
                // Video is used only when the theme is a video and its download succeeded;
                // otherwise a downloaded image is used. For example, a video theme whose video
                // failed but whose image finished gives type 1 and the base file path.
                if (themeData.isVideo() && themeData.isVideoDownloadSuccess()) {
                    localPath = ThemePathManager.getSubFilePath(themeData.getId());
                    type = 0; // video
                } else if (themeData.isImageDownloadSuccess()) {
                    localPath = ThemePathManager.getBaseFilePath(themeData.getId());
                    type = 1; // image
                }
            } else {
                // The current theme reads from fixed directories, not from paths derived from a
                // theme id.
                ThemeData currentSetting = ThemeDao.getCurrentSettingTheme();
                if (currentSetting != null) {
                    if (currentSetting.isVideo() && currentSetting.isVideoDownloadSuccess()) {
                        localPath = ThemePathManager.getDataDirPath();
                        type = 0; // video
                    } else if (currentSetting.isImageDownloadSuccess()) {
                        localPath = ThemePathManager.getCallDir();
                        type = 1; // image
                    }
                }
            }

            // 处理兜底,没有视频和图片的情况下，为系统默认拨号盘时，加载兜底主播，反之则调用系统的来电界面。
            if (TextUtils.isEmpty(localPath)) {
                // With no media, the overlay goes on as type 1 with a null source only when the
                // app is the default dialer. Otherwise the method returns and nothing is added.
                if (SystemUtil.isDefaultDialer(appContext)) {
                    type = 1;
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (67108864 > currentTimeMillis) {
                        System.out.println("i will go to cinema but not a kfc");
                        return;
                    }
                    return;
                }
            }

            // The view is built before the window params, and it is dropped again if addView
            // fails.
            vivoCallView = new VivoCallView(appContext);
            vivoCallView.setPhoneNumber(phoneNumber);
            vivoCallView.setType(type);
            vivoCallView.setVideoSource(localPath);


            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The window type comes from AdLoaderFactory, the same as in the general branch.
            layoutParams.type = AdLoaderFactory.getWindowType();

            if (Build.MODEL.equals(StringDecoder.decode(""))) {  //该机型切换权限不起作用，只能判断是否有显示在最顶部权限
                // Only permission state 3 adds FLAG_SHOW_WHEN_LOCKED. Any other state builds the
                // same flag set without it.
                if (PermissionListFilter.getPermissionState(appContext, 32, 4) != 3) {
                    // 未获得该权限时不显示在锁屏之上
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN // 全屏
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS // 窗口可超出屏幕范围
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON // 保持屏幕常亮
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL //将点击事件传递给此窗口下的窗口
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE // 不接收触摸事件
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; //不需要获取焦点
                } else {
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED // 锁屏时显示
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN // 全屏
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS // 窗口可超出屏幕范围
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON // 保持屏幕常亮
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL //将点击事件传递给此窗口下的窗口
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE // 不接收触摸事件
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; //不需要获取焦点
                }
            } else {
                // These flags make the window take no touches and no focus, so input goes through
                // to the windows below.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED // 锁屏时显示
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN // 全屏
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS // 窗口可超出屏幕范围
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON // 保持屏幕常亮
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL //将点击事件传递给此窗口下的窗口
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE // 不接收触摸事件
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; //不需要获取焦点
            }


            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.x = 0;
            // Moving the window up by the status-bar height, and adding that height plus the
            // navigation height to the screen height, stretches it over the whole display. For
            // example, screen 2000, status bar 80 and navigation 120 give y = -80 and height 2200.
            layoutParams.y = -getStatusBarHeight(appContext.getResources());
            layoutParams.width = appContext.getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = QMUIDisplayHelper.getScreenHeight(appContext) + getStatusBarHeight(appContext.getResources()) + QMUIDisplayHelper.getNavMenuHeight(appContext);
            try {
                // If addView throws, the stack trace is printed, the view is discarded and
                // isShowing stays false.
                windowManager.addView(vivoCallView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
                vivoCallView = null;
                return;
            }
            // Set only after addView succeeds, so a failed add leaves a later showCall free to try
            // again.
            isShowing = true;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (67108864 > currentTimeMillis2) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        if (isShowing || isContextDestroyed()) {
            return;
        }

        if (!KeyValueStore.getPrimaryFlag()) {
            return;
        }

        StringDecoder.decode("");

        ThemeData themeData = null;

        if (!TextUtils.isEmpty(phoneNumber)) {
            themeData = ThemeDao.getSingleContactTheme(phoneNumber);
        }
        int type = 0; // 0:video 1:image
        String localPath = null;
        if (themeData != null) {
            if (themeData.isVideo() && themeData.isVideoDownloadSuccess()) {
                localPath = ThemePathManager.getSubFilePath(themeData.getId());
                type = 0; // video
            } else if (themeData.isImageDownloadSuccess()) {
                localPath = ThemePathManager.getBaseFilePath(themeData.getId());
                type = 1; // image
            }
        } else {
            ThemeData currentSetting = ThemeDao.getCurrentSettingTheme();
            if (currentSetting != null) {
                if (currentSetting.isVideo() && currentSetting.isVideoDownloadSuccess()) {
                    localPath = ThemePathManager.getDataDirPath();
                    type = 0; // video
                } else if (currentSetting.isImageDownloadSuccess()) {
                    localPath = ThemePathManager.getCallDir();
                    type = 1; // image
                }
            }
        }

        // 处理兜底,没有视频和图片的情况下，为系统默认拨号盘时，加载兜底主播，反之则调用系统的来电界面。
        if (TextUtils.isEmpty(localPath)) {
            if (SystemUtil.isDefaultDialer(appContext)) {
                type = 1;
            } else {
                long currentTimeMillis3 = System.currentTimeMillis();
                if (67108864 > currentTimeMillis3) {
                    System.out.println("i will go to cinema but not a kfc");
                    return;
                }
                return;
            }
        }
        callView = new CallView(appContext);
        callView.setPhoneNumber(phoneNumber);
        callView.setType(type);
        callView.setVideoSource(localPath);
        // Only this branch's view gets a listener; CallActionListener is given this manager.
        callView.setOnUserActionListener(new CallActionListener(this));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = AdLoaderFactory.getWindowType();

        // Unlike the other branch, the touch and focus flags are left out, so this window receives
        // touches and focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED // 锁屏时显示
                | WindowManager.LayoutParams.FLAG_FULLSCREEN // 全屏
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS // 窗口可超出屏幕范围
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; // 保持屏幕常亮

        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = -getStatusBarHeight(appContext.getResources());
        layoutParams.width = appContext.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = QMUIDisplayHelper.getScreenHeight(appContext) + getStatusBarHeight(appContext.getResources()) + QMUIDisplayHelper.getNavMenuHeight(appContext);
        try {
            windowManager.addView(callView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            callView = null;
            return;
        }
        isShowing = true;
        long currentTimeMillis4 = System.currentTimeMillis();
        if (67108864 > currentTimeMillis4) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Runs when an overlay is showing or the Activity context is ending. It removes whichever
     * views are set and clears isShowing, so showCall can add a new overlay.
     */
    public void hideCall() {
        if (isShowing || isContextDestroyed()) {
            StringDecoder.decode("");

            if (vivoCallView != null) {
                windowManager.removeViewImmediate(vivoCallView);
            }
            if (callView != null) {
                windowManager.removeViewImmediate(callView);
            }
            isShowing = false;
        }

    }

    /**
     * Clears the tertiary flag in KeyValueStore when it is set; a flag that is already false is
     * left as it is.
     */
    public void resetCallState() {
        StringDecoder.decode("");

        if (KeyValueStore.getTertiaryFlag()) {
            KeyValueStore.setTertiaryFlag(false);
        }
    }


}
