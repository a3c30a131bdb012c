/*
 * Declares a module-service contract for starting an Ali login authorization from an Activity with
 * a result callback, and supplies EmptyService, a BaseModuleService subclass that starts no
 * authorization.
 */
package com.xm.ark.base.services;

import android.app.Activity;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

@Keep
public interface IAliLoginService extends IModuleService {

    void callAliLoginAuthorize(Activity context, IAliCallback iAliCallback);

    @Keep
    final class EmptyService extends BaseModuleService implements IAliLoginService {

        public static final String ERROR_MSG = StringDecoder.decode("");

        @Override
        public void callAliLoginAuthorize(Activity context, IAliCallback iAliCallback) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
