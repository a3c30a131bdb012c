/*
 * Long-click handler that puts a device identifier from Machine on the system clipboard and
 * confirms with a short toast. It returns true, so the long click is consumed and no further
 * long-click handling runs.
 */
package com.xm.ark.adcore.web;

import android.content.ClipboardManager;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.utils.device.Machine;

import java.util.Objects;

public final class LongClickCopyListener implements View.OnLongClickListener {
    public final CommonWebViewActivity activity;

    @Override
    public final boolean onLongClick(View v) {
        BaseActivity mAty = this.activity;
        Objects.requireNonNull(mAty);
        // Copy the device's Android ID to the clipboard
        ((ClipboardManager) mAty.getSystemService(StringDecoder.decode(""))).setText(Machine.getAndroidId(mAty));
        ToastUtils.showShort(StringDecoder.decode(""));
        return true;
    }

    public LongClickCopyListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }
}
