/*
 * Declares a video-only content module built on VideoApi and the shared lifecycle. Its
 * DefaultModule reports loadVideo as unsupported through ContentLog and loads nothing.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.VideoApi;
import com.xm.ark.content.base.video.VideoParams;

/**
 * desc      : 快手视频
 */
public interface IKsModule extends IContentModule, VideoApi {

    final class DefaultModule extends BaseDefaultModule implements IKsModule{
        @Override
        public void loadVideo(Activity activity, VideoParams params, ContentConfig config) {
            // The activity, params and config are ignored, and the caller gets no error, only the
            // log entry.
            ContentLog.notSupport(StringDecoder.decode(""));
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
