/*
 * Stateless singleton runnable that reports one duration stat, whose label ends in "false", each
 * time it runs.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;

public final class ReportRunnable implements Runnable {
    public static final ReportRunnable INSTANCE = new ReportRunnable();

    private ReportRunnable() {
    }

    @Override
    public final void run() {
        int cc =RuntimeFlags.currentFlag;
        StatsTracker.trackDuration(StringDecoder.decode("")+
                "false",StringDecoder.decode(""));

    }
}
