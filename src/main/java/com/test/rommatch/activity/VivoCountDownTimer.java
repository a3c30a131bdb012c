/*
 * Countdown for the guide screen that writes the remaining seconds into the activity's countDownTv
 * on each tick; when time runs out, it enables that view and sets its final text.
 */
package com.test.rommatch.activity;

import android.os.CountDownTimer;

import com.quavafen.callshow.StringDecoder;

class VivoCountDownTimer extends CountDownTimer {
    final PermissionVivoGuideActivity activity;

    VivoCountDownTimer(PermissionVivoGuideActivity permissionVivoGuideActivity, long j, long j2) {
        super(j, j2);
        this.activity = permissionVivoGuideActivity;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.activity.countDownTv.setEnabled(true);
        this.activity.countDownTv.setText(StringDecoder.decode(""));
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        // Milliseconds become seconds by halving the count of 500 ms units: 9500 ms gives 19 units
        // and shows 9, and 500 ms gives 0.
        this.activity.countDownTv.setText(String.valueOf(((int) (j / 500)) / 2));
    }
}
