/*
 * Static helpers for WeChat mini programs. launchMiniProgram opens a mini program directly.
 * shareMiniProgram loads a thumbnail image and then hands a WechatMiniProgramShareTask to a global
 * worker thread to send the card. Both return at once when the mini-program id is empty, and both
 * pick the release or preview build from the same boolean flag.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class WechatUtils {

    /**
     * 直接跳转至微信小程序页面
     *
     * @param context         应用程序的Context
     * @param userName        小程序的ID
     * @param path            小程序页面路径 eg.   "pages/index/index"
     * @param isVersionDefault true 打开正式版，false 打开预览版
     */
    public static void launchMiniProgram(Context context,
                                         String userName, String path, boolean isVersionDefault) {
        // Without an id there is nothing to open, so no API handle is created and no request is
        // sent.
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkCore.getWxAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // An empty path is left unset, so the request carries no page path.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = isVersionDefault ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        api.sendReq(req);
    }

    /**
     * 分享微信小程序卡片，带有标题和缩略图
     *
     * @param context         应用程序的Context
     * @param userName        小程序的ID
     * @param path            小程序页面路径 eg.   "pages/index/index"
     * @param urlThumbnail    缩略图的地址
     * @param title           微信分享的卡片的标题
     * @param isVersionDefault true 分享正式版，false 分享预览版
     */
    public static void shareMiniProgram(Context context,
                                         String userName, String path, final String urlThumbnail, final String title, final boolean isVersionDefault) {
        if (TextUtils.isEmpty(userName)) {
           return;
        }

        // The share only happens in onLoadingComplete; if the thumbnail fails to load or the load
        // is cancelled, no card is sent and the caller is not told.
        ImageLoader.getInstance().loadImage(urlThumbnail, ImageOptionUtils.getDefaultOption(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The send runs on a worker thread rather than inside the image loader's callback.
                ThreadUtils.runInGlobalWorkThread(new WechatMiniProgramShareTask(context,isVersionDefault,userName,path,title,loadedImage));
            }
        });
    }

}
