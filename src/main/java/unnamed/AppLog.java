/*
 * Writes log lines to Android's Log under the ImageLoader TAG. error, warn and info always print,
 * while debug prints only after setDebugEnabled(true).
 */
package unnamed;

import android.util.Log;

/**
 * 日志模块
 */
public final class AppLog {
    /**
     * Volatile so that a change made on one thread is seen by debug calls made on other threads.
     */
    private static volatile boolean debugEnabled = false;

    public static void setDebugEnabled(boolean enabled) {
        AppLog.debugEnabled = enabled;
    }


    public static void error(Throwable err) {
        print(Log.ERROR, err, null);
    }


    public static void error(String msg, Object... args) {
        print(Log.ERROR, null, msg, args);
    }


    public static void info(String msg, Object... args) {
        print(Log.INFO, null, msg, args);
    }


    public static void warn(String msg, Object... args) {
        print(Log.WARN, null, msg, args);
    }

    /**
     * Formats only when args are present, so "50%" with no args is logged as is. For a throwable,
     * a null msg becomes the throwable's message, and the stack trace is appended after a newline.
     */
    private static void print(int type, Throwable err, String msg, Object... args) {
        if (args.length > 0) msg = String.format(msg, args);
        if (err != null) {
            if (msg == null) msg = err.getMessage();
            msg = String.format("%1$s\n%2$s", msg, Log.getStackTraceString(err));
        }
        Log.println(type, com.nostra13.universalimageloader.core.ImageLoader.TAG, msg);
    }


    public static void debug(String msg, Object... args) {
        if (debugEnabled) print(Log.DEBUG, null, msg, args);
    }
}
