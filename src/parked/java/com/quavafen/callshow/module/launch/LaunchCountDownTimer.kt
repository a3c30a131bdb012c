/*
 * Drives the launch screen's countdown. Each tick raises the activity's progress by one, capped at
 * maxProgress, but only while the activity is not destroyed. On finish it tells the activity that
 * the countdown has ended.
 */
package com.quavafen.callshow.module.launch

import android.os.CountDownTimer
import com.quavafen.callshow.StringDecoder

class LaunchCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val activity:LaunchActivity,
    private val maxProgress: Int
): CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        activity.onCountDownFinished()
        StringDecoder.decode("")
    }

    override fun onTick(millisUntilFinished: Long) {
        if (!activity.isDestroyed) {
            activity.mProgress++
            if (activity.mProgress > maxProgress) {
                activity.mProgress = maxProgress
            }
            activity.mProgressBar?.progress = activity.mProgress
        }
    }
}
