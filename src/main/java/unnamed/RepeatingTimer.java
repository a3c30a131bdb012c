/*
 * Runs a task repeatedly on a Handler, using a separate first delay until the task has completed
 * one run, a state kept in shared preferences. schedule stores the task and both delays and posts
 * a start message. TimerHandler then re-posts MSG_PENDING after each run. Because the first-run
 * flag is persisted, later processes skip the first delay. The active flag lets only one start
 * message be posted until restart sets it again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

class RepeatingTimer {

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates this object; that thread must have one.
     */
    private Handler handler = new TimerHandler();

    private long initialDelayMillis;

    private long intervalMillis;

    private Runnable taskRunnable;

    private boolean firstRunDone;

    private SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkCore.getApplication(), StringDecoder.decode(""));

    private boolean active = true;

    public RepeatingTimer() {
        this.firstRunDone = prefs.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Cancels the pending tick, runs the task at once on the caller's thread and marks the first
     * run done. It posts nothing, so the cycle resumes only on the next dispatchStart, which then
     * takes the MSG_RUNNING path. Requires schedule to have set taskRunnable first.
     */
    void restart() {
        handler.removeMessages(MSG_PENDING);
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.active = true;

        taskRunnable.run();
        if (!firstRunDone) {
            markFirstRunDone();
        }
    }

    void dispatchStart() {
        if (active) {
            if (!firstRunDone) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_RUNNING);
            }
        }
        // Cleared even when nothing was sent, so repeated schedule calls do not post duplicate
        // start messages.
        this.active = false;
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    void schedule(Runnable taskRunnable, long intervalMillis, long initialDelayMillis) {
        this.taskRunnable = taskRunnable;
        this.intervalMillis = intervalMillis;
        this.initialDelayMillis = initialDelayMillis;

        dispatchStart();
    }

    private void markFirstRunDone() {
        this.firstRunDone = true;
        prefs.putBoolean(StringDecoder.decode(""), true);
    }

    private class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_RESCHEDULE:
                    removeMessages(MSG_PENDING);
                    sendEmptyMessageDelayed(MSG_PENDING, initialDelayMillis);
                    break;

                case MSG_START:
                    Message m = Message.obtain();
                    m.what = MSG_PENDING;
                    // arg1 tags only this message so MSG_PENDING can tell the first-ever run from
                    // repeats, which arrive as empty messages with arg1 0. Example: schedule(task,
                    // 60000, 5000) on a fresh install runs after 60000 ms, then every 5000 ms;
                    // later processes start with 5000 ms.
                    m.arg1 = (int) intervalMillis;
                    sendMessageDelayed(m, intervalMillis);
                    break;

                case MSG_RUNNING:
                    sendEmptyMessageDelayed(MSG_PENDING, initialDelayMillis);
                    break;

                case MSG_PENDING:
                    taskRunnable.run();
                    if (msg.arg1 == (int) intervalMillis) {
                        markFirstRunDone();
                    }
                    sendEmptyMessageDelayed(MSG_PENDING, initialDelayMillis);
                    break;

                default:
                    break;
            }
        }
    }

    private static final int MSG_RESCHEDULE = 0;

    private static final int MSG_START = 1;

    private static final int MSG_RUNNING = 2;

    private static final int MSG_PENDING = 3;
}
