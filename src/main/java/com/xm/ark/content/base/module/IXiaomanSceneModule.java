/*
 * Declares a scene module that supplies an entrance object for a pid, and a fragment for an
 * activity given home and game pids and a starting page URL. The interface and DefaultModule carry
 * @Keep so Module's lookup by name still finds them after shrinking. The fallback logs each call
 * as unsupported but still returns a fresh placeholder, so callers never get null from it.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.scene.xiaoman.XiaomanEntrance;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;

@Keep
public interface IXiaomanSceneModule extends IContentModule {

    XiaomanEntrance loadEntrance(String pid);

    XiaomanFragment loadFragment(Activity activity, String homePid, String gamePid, String initPageUrl);

    @Keep
    final class DefaultModule extends BaseDefaultModule implements IXiaomanSceneModule {

        /**
         * Decoded once at class load and used by both methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode("");

        @Override
        public XiaomanEntrance loadEntrance(String pid) {
            ContentLog.notSupport(ERROR_MSG);
            // A new FunctionXiaomanEntrance is returned on each call, and pid is never read.
            XiaomanEntrance defaultXiaomanEntrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return defaultXiaomanEntrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String homePid, String gamePid, String initPageUrl) {
            ContentLog.notSupport(ERROR_MSG);
            // A new SimpleXiaomanFragment is returned on each call, so a caller can attach it
            // without a null check, and all four arguments are ignored.
            XiaomanFragment defaultFragment = new XiaomanFragment.SimpleXiaomanFragment();
            if(67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return defaultFragment;
        }
    }
}
