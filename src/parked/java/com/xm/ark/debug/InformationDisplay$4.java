/*
 * A copyable information row that reports the winningIdea of the DeviceActivateBean given at
 * construction, under a fixed title.
 */
package com.xm.ark.debug;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;
import com.xm.ark.deviceActivate.DeviceActivateBean;

class InformationDisplay$4 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {
    /**
     * Captured once in the constructor and may be null; the row never fetches a newer bean.
     */
    final DeviceActivateBean deviceActivateBean;

InformationDisplay$4(DeviceActivateBean deviceActivateBean) {
        this.deviceActivateBean = deviceActivateBean;
        }

public String defaultValue() {
        // A null bean falls back to a fixed string; a bean whose winningIdea is null returns null
        // itself, since the field is returned without conversion.
        String value = this.deviceActivateBean == null ? StringDecoder.decode("") : this.deviceActivateBean.winningIdea;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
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
