/*
 * Reads the enabled log categories as a string set from a SharedPreferences file and turns each
 * name into a LogConfigE constant. The first time, it seeds the set with three defaults.
 */
package com.xm.ark.debug;

import com.blankj.utilcode.util.SPUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LogConfigLoader {
    private static final String spFileName = StringDecoder.decode("");
    private static final String logConfigKey = StringDecoder.decode("");

    public static LogConfigE[] loadEnabledLogConfigs() {
        Set<String> sp = SPUtils.getInstance(spFileName).getStringSet(logConfigKey, null);
        // null means the key was never stored. The three defaults are then committed synchronously
        // (true flag), so later calls read them back from the stored set.
        if (sp == null) {
            sp = new HashSet<>();
            sp.add(LogConfigE.USER_TAG.name());
            sp.add(LogConfigE.AD_LOAD.name());
            sp.add(LogConfigE.AD_SOURCE.name());
            SPUtils.getInstance(spFileName).put(logConfigKey, sp, true);
        }
        ArrayList<LogConfigE> logConfigEList = new ArrayList<>();
        for (String configName : sp) {
            LogConfigE e = null;
            // Names that match no constant are skipped instead of failing the whole load:
            // {"AD_LOAD", "OLD"} yields only AD_LOAD. The result follows set iteration order,
            // which is not fixed.
            try {
                e = LogConfigE.valueOf(configName);
            } catch (IllegalArgumentException ex) {
            }
            if (e != null) {
                logConfigEList.add(e);
            }
        }
        return logConfigEList.toArray(new LogConfigE[0]);
    }
}
