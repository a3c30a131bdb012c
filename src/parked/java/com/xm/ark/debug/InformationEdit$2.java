/*
 * Works like the first edit handler: the decoded keyword becomes the device Android ID, the value
 * goes to RequestErrorListener.report, a toast is shown and true is always returned. In addition,
 * empty or null input is replaced with a generated string before reporting.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$2 extends DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit{
    InformationEdit$2(String key, String title, String unit, String defaultValue) {
        super(key, title, unit, defaultValue);
    }

    @Override
    public boolean onChangeValue(Context context, String newValue) {
        String androidIdKeyword = StringDecoder.decode("");
        if (androidIdKeyword.equals(newValue)) {
            newValue = Machine.getDeviceAndroidId(context);
        } else if(TextUtils.isEmpty(newValue)) {
            // 为空时赋予带时间戳的字符串
            newValue = StringDecoder.decode("")
                    + System.currentTimeMillis();
        }
        RequestErrorListener.report(newValue);

        ToastUtils.showShort(StringDecoder.decode(""));
        return true;
    }
}
