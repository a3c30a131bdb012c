/*
 * Shows a retain dialog after the user has declined a permission a second time, and reports the
 * user's choice through the open callback. The companion show sets the callback, makes the dialog
 * non-cancelable and stores the ringtone flag in arguments before showing it. init later reads
 * that flag lazily, so the arguments must be in place before init runs. onClick tracks the click,
 * invokes the callback and then dismisses the dialog.
 */
package com.quavafen.callmodule.ui.permission

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import callshow.common.util.ext.withArguments
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.dialog.PermissionRetainDialog
import unnamed.EventTracker

/**
 * 第二次选择没有开启权限
 */
class PermissionRequestAgainDialog(activity: FragmentActivity) : PermissionRetainDialog(activity) {

    // 从 arguments 中读取是否为铃声场景
    private val isRingtone: Boolean by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) as Boolean }
    }

    /**
     * Gets true when the user taps open and false on close or give up; if it is null, clicks only
     * dismiss the dialog.
     */
    var open: ((Boolean) -> Unit)? = null

    companion object {
        fun show(activity: FragmentActivity, isRingtone: Boolean, open: (Boolean) -> Unit): PermissionRequestAgainDialog {
            return PermissionRequestAgainDialog(activity).apply {
                this.open = open
                // Back presses and outside taps cannot dismiss the dialog, so the buttons handled
                // in onClick are the way out.
                setCancelable(false)
                withArguments(StringDecoder.decode("") to isRingtone)
                show(StringDecoder.decode(""))
            }
        }
    }


    override fun init(contentView: View?) {
        super.init(contentView)
        EventTracker.trackShow(StringDecoder.decode(""))
        // Only direct TextView children of the root get the ringtone text; nested text views keep
        // their layout text.
        if (isRingtone && contentView is ViewGroup) {
            for (index in 0 until contentView.childCount) {
                val view = contentView.getChildAt(index)
                if (view is TextView) {
                    view.text = StringDecoder.decode("")
                }
            }
        }
    }

    override fun onClick(v: Int) {
        //增加埋点
        when (v) {
            R.id.close_iv, R.id.giveup -> {
                EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""))
                open?.invoke(false)
                dismiss()
            }
            R.id.open -> {
                EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""))
                open?.invoke(true)
                dismiss()
            }
        }
    }
}
