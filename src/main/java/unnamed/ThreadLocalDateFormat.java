/*
 * Gives each thread its own SimpleDateFormat, created on that thread's first get. It uses the
 * stored pattern with the given locale, or with the default locale when the locale is null. An
 * invalid pattern makes the value null.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * @Description ThreadLocal辅助类，为每个线程创建SimpleDateFormat
 */

class ThreadLocalDateFormat extends ThreadLocal {

    final String pattern;
    final Locale locale;

    ThreadLocalDateFormat(Locale locale, String pattern) {
        this.locale = locale;
        this.pattern = pattern;
    }

    @Override
    protected Object initialValue() {
        SimpleDateFormat df = null;
        try {
            df = (locale == null) ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
        } catch (Exception e) {

        }
        return df;
    }

}
