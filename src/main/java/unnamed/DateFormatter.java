/*
 * Formats epoch milliseconds by pattern. It keeps one ThreadLocalDateFormat per pattern in a
 * concurrent map, so repeated calls reuse a formatter instead of building a new one.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Formats times with one SimpleDateFormat per pattern and thread.
 */
public final class DateFormatter {

    private static final Map<String, ThreadLocalDateFormat> FORMATS = new ConcurrentHashMap<>();

    private DateFormatter() {
    }

    public static String format(long time, String pattern) {
        // computeIfAbsent creates at most one entry per pattern, even when threads race on the
        // first use.
        ThreadLocalDateFormat format = FORMATS.computeIfAbsent(pattern, key -> new ThreadLocalDateFormat(null, key));
        SimpleDateFormat dateFormat = (SimpleDateFormat) format.get();
        // A null format gives an empty string instead of an exception.
        return dateFormat == null ? "" : dateFormat.format(new Date(time));
    }
}
