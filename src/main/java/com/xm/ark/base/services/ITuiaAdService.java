/*
 * Declares a module-service contract for launching Tuia ad content with a type, an extra count and
 * a SceneAdPath, and for producing an ad source object, with an EmptyService that launches
 * nothing.
 */
package com.xm.ark.base.services;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

@Keep
public interface ITuiaAdService extends IModuleService {

    void launchTuia(Context context, String type, int extraCount, SceneAdPath sceneAdPath);

    /**
     * The return type is Object, so callers must cast the result to the ad source type they
     * expect.
     */
    Object generateTuiaFoxAdSource();

    @Keep
    public final class EmptyService extends BaseModuleService implements ITuiaAdService {

        public static final String ERROR_MSG = StringDecoder.decode("");


        @Override
        public void launchTuia(Context context, String type, int extraCount, SceneAdPath sceneAdPath) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public Object generateTuiaFoxAdSource() {
            Object adSource = new Object();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return adSource;
        }
    }
}
