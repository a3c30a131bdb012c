package com.xm.ark.support.functions.extra_reward.controller;

import android.content.Context;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.utils.TimeCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The extra reward after a video (SupportService): the play-end reward dialog shows while the module has awards left,
 * and once a day when it was shown by itself.
 */
public class ExtraRewardController {

    private static volatile ExtraRewardController sInstance;

    private final Map<String, Long> lastAutoShowTimes = new ConcurrentHashMap<>();

    public static ExtraRewardController getIns(Context context) {
        if (sInstance == null) {
            synchronized (ExtraRewardController.class) {
                if (sInstance == null) {
                    sInstance = new ExtraRewardController();
                }
            }
        }
        return sInstance;
    }

    public boolean needShowPlayEndDialog(AdModuleExcitationBean bean) {
        if (bean == null || bean.getUsableAwardCount() <= 0) {
            return false;
        }
        Long last = bean.getModuleName() != null ? lastAutoShowTimes.get(bean.getModuleName()) : null;
        return last == null || !TimeCompat.isSameDay(last, TimeCompat.currentTimeMillis());
    }

    public void recordLastAutoShowRewardDialogTime(String module) {
        if (module != null) {
            lastAutoShowTimes.put(module, TimeCompat.currentTimeMillis());
        }
    }
}
