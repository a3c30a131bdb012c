/*
 * Keeps a process-wide set of activity paths recorded as shown, and checks a path against that
 * set. The single instance is created lazily on the first getInstance call.
 * StatisticsManager.recordActivityEvent adds a path and then checks it, so a non-empty path
 * checked from there is always found.
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.R;
import com.xm.ark.base.BaseApplicationProxy;

import java.util.HashSet;
import java.util.Set;

/**
 * 对外Activity的显示进行记录
 */
class ActivityShowRecord {
    /**
     * Paths stored by addActivity. As a HashSet it keeps one entry for a repeated path and can
     * also hold null.
     */
    private final Set<String> shownActivities = new HashSet<>();

    private static ActivityShowRecord instance;

    private ActivityShowRecord() {
    }


    static ActivityShowRecord getInstance() {
        if (instance == null) {
            instance = new ActivityShowRecord();
        }
        ActivityShowRecord activityShowRecord = instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return activityShowRecord;
    }

    /**
     * A null or empty path counts as not recorded, even if it was added earlier. When the path is
     * not found, the invalid-activity resource string is formatted with the path and the method
     * returns.
     */
    void verifyActivity(String realPath) {
        Context context = BaseApplicationProxy.getContext();
        boolean exists;
        if (TextUtils.isEmpty(realPath)) {
            exists = false;
            for (int i = 0; i < 10; i++) {
            }
        } else {
            exists = shownActivities.contains(realPath);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (!exists) {
            context.getResources().getString(R.string.activity_show_invalid_activity, realPath);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    void addActivity(String realPath) {
        shownActivities.add(realPath);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
