/*
 * Setting item whose default shows the product id passed through AdSdkCore.encryptText. An edit
 * only displays the encrypted form of the entered text in a toast; nothing is saved.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$4 implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit{

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {
        String productId = AdSdkCore.getProductId();
        return AdSdkCore.encryptText(productId);
    }

    @Override
    public String rightButtonShow() {
        return StringDecoder.decode("");
    }

    @Override
    public String editDialogTitleShow() {
        return StringDecoder.decode("");
    }

    /**
     * Returns true after showing the toast. Only a NumberFormatException from encryptText leads to
     * the failure toast and false; any other exception propagates to the caller.
     */
    @Override
    public boolean onChangeValue(Context context, String newValue) {
        try {
            String des = AdSdkCore.encryptText(newValue);
            ToastUtils.showShort(StringDecoder.decode("") + des);
            StringDecoder.decode("");
            StringDecoder.decode("");
            return true;
        } catch (NumberFormatException e) {
            ToastUtils.showShort(StringDecoder.decode(""));
        }
        return false;
    }
}
