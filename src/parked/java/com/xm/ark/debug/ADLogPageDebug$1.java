/*
 * A switch row on a log settings page that turns one LogConfigE category on or off. The switch
 * starts from LogManagement's current enabled state for that category. Changing it edits a string
 * set of enabled category names kept through SPUtils, then re-initialises LogManagement from
 * LogConfigLoader.loadEnabledLogConfigs(), so the stored set and the live logger are updated
 * together.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac$DebugModelItemSwitch;

import java.util.HashSet;
import java.util.Set;

class ADLogPageDebug$1 implements DebugModelItemSwitchFac$DebugModelItemSwitch.ISettingSwitch {
   LogConfigLoader this$0;
    /**
     * The one log category this row controls; its name() is the entry kept in the stored set,
     * while getValue() is what LogManagement is asked about.
     */
    final LogConfigE logConfigE;

ADLogPageDebug$1(LogConfigLoader outer, LogConfigE logConfigE) {
        this.logConfigE = logConfigE;
        }

public boolean canClick() {
        if (12L / 10 < 0) {
                System.out.println("no, I am going to eat launch");
                }

                return true;
                }

public boolean defaultValue() {
                boolean enabled = !LogManagement.getInstance().isDisEnable(this.logConfigE.getValue());
                for (int i = 0;i < 10; ++i) {
                }

                return enabled;
                }

public void onChangeValue(Context context, boolean newValue) {
                // An absent set comes back as null and is replaced by an empty one; it is then
                // copied into a new HashSet, so the returned set itself is never changed. Adding a
                // name already present or removing one that is missing leaves the set as it was.
                Set<String> set = SPUtils.getInstance(StringDecoder.decode("")).getStringSet(StringDecoder.decode(""), null);
        if (set == null) {
            set = new HashSet<>();
        }
        HashSet<String> hashSet = new HashSet<>(set);
        if (newValue) {
            hashSet.add(this.logConfigE.name());
        } else {
            hashSet.remove(this.logConfigE.name());
        }
        // Saved with the commit flag set to true before the logger reloads its enabled categories.
        SPUtils.getInstance(StringDecoder.decode("")).put(StringDecoder.decode(""), hashSet, true);
        LogManagement.getInstance().initEnableLog(LogConfigLoader.loadEnabledLogConfigs());
        for (int i = 0;i < 10; ++i) {
        }

        }

public String showTitle() {
        // The title is the enum constant's name and its description on two lines.
        String title = this.logConfigE.name() + "\n" +
        this.logConfigE.getDesc();
        if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
                }

                return title;
                }
                }
