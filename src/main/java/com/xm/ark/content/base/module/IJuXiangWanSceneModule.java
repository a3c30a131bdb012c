/*
 * Declares a scene module that starts a store SDK for an activity and SceneConfig, takes a
 * listener for store events and a label that picks which store module to show. The interface and
 * its DefaultModule are marked @Keep so code shrinking does not remove or rename them, since
 * Module finds classes by name. DefaultModule reports every call as unsupported through ContentLog
 * and keeps no state.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanLabel;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanListener;

@Keep
public interface IJuXiangWanSceneModule extends IContentModule {
    void startSdk(Activity activity,SceneConfig config);
    //商店监听
    void setListener(JuXiangWanListener iListener);
    //商店显示模块
    void setShowModule(JuXiangWanLabel ji);

    @Keep
    final class DefaultModule extends BaseDefaultModule implements IJuXiangWanSceneModule {

        /**
         * Decoded once when the class loads and shared by all three methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode("");
        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            ContentLog.notSupport(ERROR_MSG);
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }

        @Override
        public void setListener(JuXiangWanListener iListener) {
            // The listener is discarded, so with the fallback no store callbacks ever arrive.
            ContentLog.notSupport(ERROR_MSG);
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void setShowModule(JuXiangWanLabel ji) {
            // The label is ignored, so the shown module does not change.
            ContentLog.notSupport(ERROR_MSG);
            if(Math.floorDiv(12,10) < 0){
                System.out.println("no, I am going to eat launch");
            }
        }
    }
}
