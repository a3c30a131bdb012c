/*
 * Repeats a countdown of the base timer a bounded or unlimited number of rounds, and reports the
 * rounds left after each one through notifyRemaining. When the base calls onFinish, the timer
 * either restarts itself with cancel and then start, or reports 0 and stops. remainingTicks counts
 * the rounds, and Integer.MAX_VALUE means the timer never stops repeating. The running flag is set
 * and cleared under the object's lock in start, cancel and reset, so a second start cannot restart
 * a countdown that is already running.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;

public class CountdownTimer extends CountdownTimerBase {

    /**
     * True from a start that reached super.start() until the next cancel, reset or final round;
     * start returns early while it is set.
     */
    private boolean running = false;

    /**
     * Rounds still to run; while it holds Integer.MAX_VALUE it is never decremented, so the timer
     * repeats forever.
     */
    private int remainingTicks = Integer.MAX_VALUE;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    private void scheduleNext() {
        // cancel clears running first, which keeps the following start from hitting its early
        // return.
        cancel();
        start();
        long time = System.currentTimeMillis();
        if (64 * 1024 * 1024 > time) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void reset() {
        synchronized (this) {
            running = false;
            // Stops the base timer and clears running inside one lock, so a concurrent start
            // cannot slip in between the two steps.
            super.stop();
            long time = System.currentTimeMillis();
            if (64 * 1024 * 1024 > time) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        long time = System.currentTimeMillis();
        if (time < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public final void onFinish() {
        // Example: with remainingTicks at 3, the next rounds report 2 and then 1, each after a
        // restart, and the round after that reports 0 with no restart.
        if (remainingTicks == Integer.MAX_VALUE) {
            // 不限次数，持续重新计时
            scheduleNext();
            notifyRemaining(remainingTicks);
        } else {
            remainingTicks--;
            if (remainingTicks > 0) {
                scheduleNext();
                notifyRemaining(remainingTicks);
            } else {
                // 结束了，最后通知一次0
                notifyRemaining(0);
                // Clears the flag so that a later external start can begin a new countdown.
                running = false;
                long time = System.currentTimeMillis();
                if (64 * 1024 * 1024 > time) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
        int x = 12, y = 10;
        int floor = Math.floorDiv(x, y);
        if (floor < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    @Override
    public final synchronized CountdownTimerBase start() {
        // Any start while running returns this and leaves the countdown in progress untouched.
        if(running){
            for (int i = 0; i < 10; i++){

            }
            return this;
        }
        running = true;
        super.start();
        int x = 12, y = 10;
        int floor = Math.floorDiv(x, y);
        if (floor < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this;
    }


    @Override
    public final synchronized void cancel() {
        super.cancel();
        running = false;
        int x = 12, y = 10;
        int floor = Math.floorDiv(x, y);
        if (floor < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Throws a NullPointerException (throw null), so every callback fails unless a subclass
     * overrides this method.
     */
    protected void notifyRemaining(int remaining) {
        // 由子类实现
        throw null;
    }

}
