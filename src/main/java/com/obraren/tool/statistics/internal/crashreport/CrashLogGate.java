/*
 * Decides whether a log level is acted on by comparing it with a threshold that is set once, at
 * construction.
 */
package com.obraren.tool.statistics.internal.crashreport;

import com.quavafen.callshow.StringDecoder;

class CrashLogGate {
    // Above every level, so nothing passes until a configured level is matched
    private int threshold = 100;

    CrashLogGate() {
        loadThreshold();
    }

    /**
     * A level passes when it is at or above the threshold: with threshold 6, level 6 passes and
     * level 3 fails.
     */
    final boolean isEnabled(final int level) {
        return level >= threshold;
    }

    /**
     * The first of the six matches, taken in order, sets the threshold; with no match the
     * threshold keeps its initial value.
     */
    private synchronized void loadThreshold() {
        final String value = StringDecoder.decode("");
        if (value.equals(StringDecoder.decode(""))) {
            threshold = 7;
        } else if (value.equals(StringDecoder.decode(""))) {
            threshold = 6;
        } else if (value.equals(StringDecoder.decode(""))) {
            threshold = 5;
        } else if (value.equals(StringDecoder.decode(""))) {
            threshold = 4;
        } else if (value.equals(StringDecoder.decode(""))) {
            threshold = 3;
        } else if (value.equals(StringDecoder.decode(""))) {
            threshold = 2;
        }
    }
}
