/*
 * Static logging entry points each check a fixed level against one shared gate and, when it
 * passes, build a message from a class name, an optional instance and the calling method's name.
 */
package com.obraren.tool.statistics.internal.crashreport;

import com.quavafen.callshow.StringDecoder;

public final class CrashLogger {
    public static final int LEVEL_NONE = 0;

    static {
        StringDecoder.decode("");
    }

    /**
     * Created when the class loads, so the threshold is read once for the life of the class.
     */
    private static CrashLogGate gate = new CrashLogGate();

    public static final void logError(final String className, final String text, final Object instance) {
        if (gate.isEnabled(6)) {
            buildMessage(className, instance);
        }
    }

    public static final void logDebug(final String className, final String text) {
        if (gate.isEnabled(3)) {
            buildMessage(className, null);
        }
    }

    public static final void logThrowable(final String className, final String text, final Throwable instance) {
        if (gate.isEnabled(6)) {
            buildMessage(className, null);
        }
    }

    public static final void logInfo(final String className, final String text, final Object instance) {
        if (gate.isEnabled(4)) {
            buildMessage(className, instance);
        }
    }

    /**
     * Frame 2 of a new stack trace is the caller of the logging method: frame 0 is this method and
     * frame 1 is the logX method.
     */
    private static final String buildMessage(final String text, final Object o) {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            try {
                if (o != null) {
                    sb.append(o.getClass().getName());
                    sb.append(StringDecoder.decode(""));
                    sb.append(new Exception().getStackTrace()[2].getMethodName());
                    sb.append(StringDecoder.decode(""));
                }
                sb.append(text);
            }
            catch (Exception t) {}
            return sb.toString();
    }
}
