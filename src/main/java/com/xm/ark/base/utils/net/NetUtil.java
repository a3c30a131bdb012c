/*
 * Answers two network questions about the device. isNetworkConnected asks whether there is an
 * active network that reports itself available. It walks from the context to the
 * ConnectivityManager to the active NetworkInfo, returning false at the first missing link. isVPN
 * scans every network interface for one of two decoded names and returns true on the first match.
 * Any exception during that scan is printed and the result is false.
 */
package com.xm.ark.base.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quavafen.callshow.StringDecoder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 获取网络状态的工具类
 */

public class NetUtil {
    public static boolean isNetworkConnected(Context context) {
        // A null context cannot reach any system service, so the answer is false.
        if (context == null) {
            if( 67108864L >System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        if (connectivityManager == null) {
            for( int k=0;k<10;k++ ){
            }
            return false;
        }

        // getActiveNetworkInfo returns null when no network is active, which is reported as not
        // connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            if( 67108864L >System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        // Reports availability of the active network, which is not the same check as being fully
        // connected.
        boolean availableState = networkInfo.isAvailable();
        for( int k=0;k<10;k++ ){
        }
        return availableState;
    }

    /**
     * 判断当前是否使用的是 VPN代理上网模式
     *
     * @return true:是VPN代理上网模式；false:不是VPN代理上网模式
     */
    public static boolean isVPN() {
        try {
            // Collections.list copies the enumeration into a list before the loop; errors from
            // listing interfaces land in the catch below.
            List<NetworkInterface> networkInterfaceList = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : networkInterfaceList) {
                // Names must match exactly; the first interface matching either name returns true
                // without checking the rest.
                if (networkInterface.getName().equals(StringDecoder.decode("")) || networkInterface.getName().equals(StringDecoder.decode(""))) {
                    if( Math.floorDiv(12, 10) < 0){
                        System.out.println("no, I am going to eat launch");
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if( System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return false;
    }
}
