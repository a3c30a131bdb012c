/*
 * Answers vendor and Android-version questions for the permission screens, each by delegating to
 * RomUtils or comparing Build.VERSION.SDK_INT. Many differently named checks share one test.
 * isLockScreenModelRom, isAlternateRom and isModelCheckRequired use isVivo, while
 * isAlwaysSupportedRom, isVendorRom, supportsLaunchGuide and isNewRom all test for Xiaomi. Nothing
 * is cached here; each call asks RomUtils again.
 */
package com.test.rommatch.util;

import android.os.Build;

import com.blankj.utilcode.util.RomUtils;

/**
 * 按厂商 ROM 区分权限页的行为（厂商由 utilcode 的 RomUtils 识别）
 */
public class RomCompat {
    /** vivo 的 ROM 名（RomUtils 的叫法），其引导提示用 vivo 样式 */
    public static final String vendorRom = "vivo";

    public static boolean isHuawei() {
        return RomUtils.isHuawei();
    }

    public static boolean isVivo() {
        return RomUtils.isVivo();
    }

    public static boolean isOppo() {
        return RomUtils.isOppo();
    }

    /** Android 8 以前的 vivo，用 vivo 自己的引导页 */
    public static boolean isOldVivo() {
        // The SDK check is below 26 (Android 8), so a vivo device on Android 8 or later returns
        // false.
        return isVivo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static String getRomName() {
        // Reads RomUtils' ROM info on each call; matchesRom compares against this name.
        return RomUtils.getRomInfo().getName();
    }

    public static boolean matchesRom(String name) {
        // Compares case-insensitively with RomUtils' ROM name, so "VIVO" matches "vivo"; a null
        // name never matches.
        return name != null && name.equalsIgnoreCase(getRomName());
    }

    public static boolean isRom(String name) {
        // Gives the same result as matchesRom.
        return matchesRom(name);
    }

    /** 锁屏显示权限按机型决定的 ROM（vivo） */
    public static boolean isLockScreenModelRom() {
        return isVivo();
    }

    /** 锁屏显示与后台弹出界面都要开启的 ROM（小米） */
    public static boolean isAlwaysSupportedRom() {
        return RomUtils.isXiaomi();
    }

    /** 自启动权限按机型决定的 ROM（华为） */
    public static boolean isLaunchModelRom() {
        return isHuawei();
    }

    /** Android 8 以上仍需开启通知权限的 ROM（OPPO） */
    public static boolean isNotificationExemptRom() {
        return isOppo();
    }

    /** 悬浮窗提示用另一种说法的 ROM（vivo） */
    public static boolean isAlternateRom() {
        return isVivo();
    }

    /** 自动修复可借助无障碍服务的 ROM（小米） */
    public static boolean isVendorRom() {
        return RomUtils.isXiaomi();
    }

    /** 无障碍服务能模拟手势（Android 7 起） */
    public static boolean supportsAccessibility() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** 只列常用权限的 ROM（vivo、OPPO） */
    public static boolean useStatusLaunch() {
        return isVivo() || isOppo();
    }

    /** 没有引导页可用的 ROM：不是华为、小米、OPPO、vivo */
    public static boolean isRepairUnsupported() {
        // True for any ROM outside these four, including one that RomUtils cannot identify.
        return !(isHuawei() || RomUtils.isXiaomi() || isOppo() || isVivo());
    }

    /** 引导页延迟较短的 ROM（OPPO） */
    public static boolean usesDelayedGuide() {
        return isOppo();
    }

    /** 用动画引导页的 ROM（小米） */
    public static boolean supportsLaunchGuide() {
        return RomUtils.isXiaomi();
    }

    /** 动画引导页对应的系统设置页存在（Android 6 起） */
    public static boolean hasLaunchGuidePage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** 要比对机型与品牌的 ROM（vivo） */
    public static boolean isModelCheckRequired() {
        return isVivo();
    }

    /** 悬浮窗权限从 Android 7 起才需要开启的 ROM（小米） */
    public static boolean isNewRom() {
        return RomUtils.isXiaomi();
    }
}
