/*
 * Observes a Boolean result and, on true, opens UnlockSuccessDialog over the given
 * NewUserUnlockActivity; false is ignored.
 */
package com.quavafen.callmodule.guide.unlock

import android.os.Build
import androidx.lifecycle.Observer
import com.quavafen.callshow.StringDecoder

/**
 * 广告观看结束监听
 *
 */
class UnlockSuccessObserver(private val activity: NewUserUnlockActivity) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            // 弹出解锁成功窗口
            UnlockSuccessDialog().apply {
                // The finish action runs on the dialog's dismissal, not when it is shown, so the
                // activity stays until the user closes the dialog.
                this.dismissCallback = NewUserUnlockFinishAction(this@UnlockSuccessObserver.activity)
            }.show(activity.supportFragmentManager, StringDecoder.decode(""))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java")
            }
        }
    }
}
