/*
 * Setting item for the channel name, with its default read live from AdSdkCore. An edit is
 * accepted only if it parses as an int, and is then saved through DebugPropertiesStore under a
 * decoded key. That store writes only in debug mode with the permission granted.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$3 implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit{

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {
        String channelName = AdSdkCore.getChannelName();
        return channelName;
    }

    @Override
    public String rightButtonShow() {
        return StringDecoder.decode("");
    }

    @Override
    public String editDialogTitleShow() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean onChangeValue(Context context, String newValue) {
        try {
            // Used only to validate; the parsed number is discarded. "42" passes, while "abc", ""
            // or null throw NumberFormatException, which is logged and leads to false.
            Integer.parseInt(newValue);
            if (TextUtils.isEmpty(newValue)) {
                return false;
            }
            // A decoded sentinel value is stored as an empty string.
            if (StringDecoder.decode("").equals(newValue)) {
                newValue = "";
            }
            // putValue returns nothing, so true is returned even when the store skipped the write.
            DebugPropertiesStore.getInstance().putValue(StringDecoder.decode(""), newValue);
            ToastUtils.showShort(StringDecoder.decode(""));
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return false;
    }
}
