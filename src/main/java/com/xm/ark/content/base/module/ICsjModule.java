/*
 * Declares the contract for a module that offers an information feed (InfoApi), video (VideoApi)
 * and a flag for app logging. Its DefaultModule answers both load calls by reporting them as
 * unsupported through ContentLog, and it returns false from appLogEnable. With the fallback in
 * place nothing is loaded and app logging stays off.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.InfoApi;
import com.xm.ark.content.base.module.api.VideoApi;
import com.xm.ark.content.base.video.VideoParams;

/**
 * desc      : 穿山甲信息流/视频
 */
public interface ICsjModule extends IContentModule, InfoApi, VideoApi {

    /**
     * Tells whether this module's app log should be on, and each implementation decides for
     * itself.
     */
    boolean appLogEnable();

    final class DefaultModule extends BaseDefaultModule implements ICsjModule {

        @Override
        public void loadInfo(Context context, InfoParams params, ContentConfig config) {
            // Both load methods log the same decoded message and return without touching params,
            // config or the context or activity.
            ContentLog.notSupport(StringDecoder.decode(""));
            if(Math.floorDiv(12,10) < 0){
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void loadVideo(Activity activity, VideoParams params, ContentConfig config) {
            ContentLog.notSupport(StringDecoder.decode(""));
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public boolean appLogEnable() {
            if(67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            // The fallback always keeps app logging off.
            return false;
        }
    }
}
