/*
 * Declares counters of ad shows and ad clicks read through a context, with an EmptyService
 * fallback that reports zero for both.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

public interface ISdkConfigService extends IModuleService {

    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);

    /**
     * Its init, inherited from BaseModuleService, only stores the application.
     */
    final class EmptyService extends BaseModuleService implements ISdkConfigService {

        @Override
        public int getAdShowTimes(Context context) {
            return 0;
        }

        @Override
        public int getAdClickTimes(Context context) {
            return 0;
        }
    }
}
