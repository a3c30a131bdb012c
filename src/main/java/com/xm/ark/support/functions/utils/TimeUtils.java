/*
 * Static helpers that turn millisecond values into display text. distanceTime describes how long
 * ago a timestamp was, using a minute, hour or date form depending on the elapsed time.
 * getRemainTimeText splits a remaining duration into hours, minutes and seconds and pads each part
 * through addZeroSymbol. Every format pattern comes from StringDecoder.
 */
package com.xm.ark.support.functions.utils;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    public static final long ONE_MIN = 60 * 1000;
    public static final long ONE_HOUR = 60 * 60 * 1000;
    /**
     * 86,400,000 still fits in an int, so the int product is exact before it widens to long.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000;


    public static String distanceTime(long targetTimestamp) {
        long currentTimestamp = System.currentTimeMillis();
        // A target in the future gives a negative distance, which lands in the first branch.
        long distance = currentTimestamp - targetTimestamp;
        if (distance < ONE_MIN) {
            String string = StringDecoder.decode("");
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return string;
        } else if (distance < ONE_HOUR) {
            String string = StringDecoder.decode("");
            // Integer division truncates: 150,000 ms gives 2 minutes.
            int minute = (int) ((distance / 1000) / 60);
            String format = String.format(string, minute);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return format;
        } else if (distance < ONE_DAY) {
            String string = StringDecoder.decode("");
            // Truncates as well: 9,000,000 ms (2.5 hours) gives 2.
            int hour = (int) (((distance / 1000) / 60) / 60);
            String format = String.format(string, hour);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return format;
        } else {
            String string = StringDecoder.decode("");
            // Each call builds its own SimpleDateFormat, so no formatter instance is shared
            // between calls.
            SimpleDateFormat format = new SimpleDateFormat(string);
            String formatString = format.format(targetTimestamp);
            for (int i = 0; i < 10; i++) {
            }
            return formatString;
        }
    }

    public static String addZeroSymbol(int input) {
        // Negative inputs also take this branch.
        if (input < 10) {
            String string = StringDecoder.decode("");
            String format = String.format(string, input);
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return format;
        } else {
            String inputStr = Integer.toString(input);
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return inputStr;
        }
    }


    public static String getRemainTimeText(long target) {
        if (target <= 0) {
            String string = StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return string;
        }
        String string = StringDecoder.decode("");
        // Hours do not wrap at 24: 90,000,000 ms gives hour 25, which addZeroSymbol passes through
        // unpadded.
        int hour = (int) (target / (60 * 60 * 1000));
        // Example: 3,725,000 ms gives hour 1, min 2 (125,000 / 60,000) and sec 5 (3,725,000 %
        // 60,000 = 5,000, then / 1,000).
        int min = (int) ((target % (60 * 60 * 1000)) / (60 * 1000));
        int sec = (int) ((target % (60 * 1000)) / 1000);
        String s = String.format(Locale.CHINA, string, addZeroSymbol(hour), addZeroSymbol(min), addZeroSymbol(sec));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }
}
