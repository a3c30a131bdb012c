/*
 * Shares a WeChat mini-program card to a chat session. run builds a mini-program object from the
 * stored id, page path and release flag, wraps it in a media message with the title and thumbnail,
 * and sends it through a WeChat API handle created with the SDK's app id. Every input is fixed at
 * construction, so each run sends the same card. WechatUtils.shareMiniProgram creates this task
 * once the thumbnail has loaded and runs it on a worker thread.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.graphics.Bitmap;

import com.quavafen.callshow.StringDecoder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkCore;

public final class WechatMiniProgramShareTask implements Runnable {
    public final Context context;
    public final boolean useRelease;
    public final String userName;
    public final String path;
    public final String title;
    public final Bitmap thumbnail;

    public WechatMiniProgramShareTask(Context ctx, boolean isRel, String un, String p, String t, Bitmap t2) {
        context = ctx;
        useRelease = isRel;
        userName = un;
        path = p;
        title = t;
        thumbnail = t2;
    }

    @Override
    public final void run() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkCore.getWxAppId());
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = StringDecoder.decode("");
        // True selects the release build of the mini program, false the preview build.
        miniProgramObject.miniprogramType = useRelease ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        miniProgramObject.userName = userName;
        miniProgramObject.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        //小程序卡片的标题
        msg.title = title;
        msg.setThumbImage(thumbnail);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        // WXSceneSession targets a single chat conversation as the share destination.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

}
