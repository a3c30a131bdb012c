/*
 * Setting item for the user id held by the inner buy service. It shows the current id, or the
 * device Android ID when that id is empty, and writes non-empty edits back through setUserId.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$5 implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit{

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {
        // The Android ID fallback only changes what is shown; it is not written back to the
        // service.
        String userId = AdSdkCore.getInnerBuyService().getUserId();
        if (TextUtils.isEmpty(userId)) {
            // 为空时使用设备 androidId
            userId = Machine.getDeviceAndroidId(AdSdkCore.getApplication());
        }
        return userId;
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
        // Empty or null input is rejected with a toast and false, leaving the service's user id
        // unchanged.
        if (!TextUtils.isEmpty(newValue)) {
            AdSdkCore.getInnerBuyService().setUserId(newValue);
            return true;
        }
        ToastUtils.showShort(StringDecoder.decode(""));
        return false;
    }
}
