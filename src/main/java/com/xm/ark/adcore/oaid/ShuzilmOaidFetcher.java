/*
 * Fetches an OAID through the ShuMeng SDK (cn.shuzilm.core.Main) with a timeout. fetch posts a
 * 3-second timeout task on the main looper, initialises the SDK, and after a 200 ms delay on a
 * worker thread asks for the ID. The listener cancels the timeout and reports either onOaid or
 * onResult(-1). A timeout reports NETWORK_ERROR and clears the callback, so an ID arriving
 * afterwards is dropped.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class ShuzilmOaidFetcher {

    /**
     * Set to null once the timeout fires, which stops later results from reaching the caller.
     */
    private FetchCallback callback;
    private Handler timeoutHandler;
    private Runnable timeoutTask;
    /**
     * 网络异常的标记
     */
    public static final int NETWORK_ERROR = 500;

    public interface FetchCallback {
        /**
         * 获取到oaid，未上报
         */
        void onOaid(String oaid);

        /**
         * 获取oaid失败
         *
         * @param errCode 错误码，可以直接用来上报
         */
        void onResult(int errCode);
    }

    public ShuzilmOaidFetcher(FetchCallback callback) {
        this.callback = callback;
    }

    private void notifyTimeout() {
        FetchCallback ref = callback;
        if (ref == null) {
            return;
        }
        // 默认为超时
        ref.onResult(NETWORK_ERROR);
        StringDecoder.decode("");
        callback = null;
    }

    /**
     * 开始获取，注意，这里可能存在耗时
     */
    public void fetch(final Context context, String appKey) {
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> notifyTimeout();
        // The 3000 ms count starts now, so it includes the 200 ms start delay below.
        timeoutHandler.postDelayed(timeoutTask, 3000);
        // 必须在获取的前面设置
        Main.init(context, appKey);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));

        ThreadUtils.runInGlobalWorkThreadDelay(new Runnable() {
            @Override
            public void run() {
                // 开始获取
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        // Null after the timeout has been cancelled once, so a repeated handler
                        // call skips the removal.
                        if (timeoutHandler != null) {
                            // 移除超时的任务
                            timeoutHandler.removeCallbacks(timeoutTask);
                            timeoutTask = null;
                            timeoutHandler = null;
                        }

                        // An empty ID or any of three fixed placeholder values counts as failure
                        // with code -1.
                        if (TextUtils.isEmpty(id)
                                || StringDecoder.decode(
                                "").equals(id)
                                || StringDecoder.decode("")
                                .equals(id)
                                || StringDecoder.decode("")
                                .equals(id)) {
                            StringDecoder.decode("");
                            if (callback != null) {
                                callback.onResult(-1);
                            }
                        } else {
                            StringDecoder.decode("");
                            if (callback != null) {
                                callback.onOaid(id);
                            }
                        }
                    }
                });
            }
        }, 200);
    }
}
