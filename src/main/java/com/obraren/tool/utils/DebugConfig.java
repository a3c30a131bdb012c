/*
 * Holds a process-wide debug flag and uses it to report whether the active server address contains
 * a fixed marker. Outside debug mode the answer is always false. In debug mode a non-empty network
 * URL from SystemInfo takes precedence. Otherwise the router's net mode chooses between the test
 * and normal base URL.
 */
package com.obraren.tool.utils;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.router.ModuleRouter;

import unnamed.SystemInfo;

/**
 * 调试配置
 */
public class DebugConfig {

    /**
     * Stays false until setDebugMode is called, so isServerUrlMarked returns false before then.
     */
    private static boolean debugMode = false;

    /**
     * 设置debugger模式
     */
    public static void setDebugMode(boolean debugMode) {
        DebugConfig.debugMode = debugMode;
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 调试模式下，当前服务地址是否包含特定标记
     */
    public static boolean isServerUrlMarked() {

        if (!debugMode){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return false;
        }

        String extra = SystemInfo.getNetworkUrl();
        // An empty URL falls through to the router's configured addresses.
        if (!extra.isEmpty()){
            boolean returnResult = extra.contains(StringDecoder.decode("WVJATQ=="));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return returnResult;
        }


        // Net mode 0 selects the test base URL. Any other value selects the normal one.
        String url = ModuleRouter.getInstance().getRouteService().getNetMode() == 0
                ? ModuleRouter.getInstance().getRouteService().getTestBaseUrl()
                : ModuleRouter.getInstance().getRouteService().getBaseUrl();

        boolean returnResult = url.contains(StringDecoder.decode("WVJATQ=="));

        if (Math.floorDiv(12,10) < 0 ) {
            System.out.println("no, I am going to eat launch");
        }
        return returnResult;
    }

    public static boolean getDebugMode() {
        boolean returnDebug = DebugConfig.debugMode;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return returnDebug;
    }
}
