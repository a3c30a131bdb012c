/*
 * A copyable information row that reports the activityChannel of the DeviceActivateBean given at
 * construction, under a fixed title.
 */
package com.xm.ark.debug;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;
import com.xm.ark.deviceActivate.DeviceActivateBean;

class InformationDisplay$3 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {
    /**
     * Captured once in the constructor and may be null; the row never fetches a newer bean.
     */
    final DeviceActivateBean deviceActivateBean;

InformationDisplay$3(DeviceActivateBean deviceActivateBean) {
        this.deviceActivateBean = deviceActivateBean;
        }

public String defaultValue() {
        // A null bean falls back to a fixed string; a bean whose activityChannel is null returns
        // null itself, since no conversion is applied.
        String value = this.deviceActivateBean == null ? StringDecoder.decode("") : this.deviceActivateBean.activityChannel;
        if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
        }

        return value;
        }

public String showTitle() {
        String title = StringDecoder.decode("");
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
        }

        return title;
        }
        }
