/*
 * Performs one auto-advance step for NewUserVideoActivity's ViewPager2 when it receives MSG_PAGE.
 * It does not schedule the next step itself. The activity restarts the timer when the pager
 * returns to idle.
 */
package com.quavafen.callmodule.guide.video

import android.os.Build
import android.os.Handler
import android.os.Message

/**
 * 自动翻页监听，
 *
 */
class AutoPlayHandlerCallback internal constructor(private val activity: NewUserVideoActivity) :
    Handler.Callback {

    companion object {
        const val MSG_PAGE = 1
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_PAGE) {
            val nextPosition = activity.getActivityBinding().viewPager.currentItem + 1
            // On the last page the pager stays put: with currentItem 4 and 5 items, the next
            // position 5 is not below 5. No idle transition follows, so the auto-play chain stops
            // there.
            if (nextPosition < activity.getAdapter().itemCount) {
                activity.getActivityBinding().viewPager.setCurrentItem(nextPosition)
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            // 消费事件
            return true
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return false
    }
}
