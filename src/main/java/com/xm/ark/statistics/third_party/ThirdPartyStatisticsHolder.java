/*
 * Lazily creates one process-wide statistics implementation, using double-checked locking on a
 * volatile field. createInstance instantiates the ad service's configured class through its
 * no-argument constructor. It falls back to DefaultStatistics when the scene-ad params are empty,
 * no class is configured, or construction throws.
 */
package com.xm.ark.statistics.third_party;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * 类描述：第三方统计实现类 Holder
 */
public class ThirdPartyStatisticsHolder {

    private static volatile IThirdPartyStatistics instance;

    public static IThirdPartyStatistics getInstance() {
        if (instance == null) {
            synchronized (IThirdPartyStatistics.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    createInstance();
                }
            }
        }
        return instance;
    }

    private static void createInstance() {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        if (adService.isSceneAdParamEmpty() || adService.getThirdPartyStatisticsClass() == null) {
            instance = new DefaultStatistics();
        } else {
            Class<? extends IThirdPartyStatistics> clz = adService.getThirdPartyStatisticsClass();
            try {
                instance = clz.newInstance();
            } catch (Exception e) {
                /*异常情况，防止出现程序奔饋*/
                instance = new DefaultStatistics();
            }
        }
    }
}
