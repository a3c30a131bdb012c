/*
 * Builds strings through StringBuilder chains: a builder starts with a value, append steps add a
 * value and then a suffix, and a finishing step adds the last parts and returns the String. Many
 * methods only forward to one core method (newBuilder, appendString, concat, the map-filling
 * buildKey or toLong), so they behave exactly like that core. Separators, suffixes and map values
 * pass through StringDecoder.decode, while the finishing appends and the two-string concat use
 * their arguments as given. The builder passed in is changed in place and handed back, so one
 * chain keeps adding to one buffer.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * The app's helpers for building strings: StringBuilder steps that the code calls by name.
 * A literal that the code hands in (separator, suffix, key) goes through {@link StringDecoder#decode},
 * which hands it back unchanged.
 */
public final class StringHelper {

    private StringHelper() {
    }

    // ---- builders that start with a value

    public static StringBuilder newBuilder(Object value) {
        // append(Object) goes through String.valueOf, so a null value starts the builder with the
        // text null instead of leaving it empty.
        return new StringBuilder().append(value);
    }

    public static StringBuilder builder(String value) {
        return newBuilder(value);
    }

    public static StringBuilder builderOf(String value) {
        return newBuilder(value);
    }

    public static StringBuilder createBuilder(String value) {
        return newBuilder(value);
    }

    public static StringBuilder newMessageBuilder(String message) {
        return newBuilder(message);
    }

    /**
     * The name of the default implementation of a service interface: its nested class that implements it.
     */
    public static StringBuilder implNameBuilder(String interfaceName) {
        // Class.forName loads and initialises the named class, then its member classes are scanned
        // for the first one assignable to it, which also matches a nested interface extending it.
        // The order of getDeclaredClasses is unspecified, so with two matches either may win.
        // Example: a.Svc with a nested a.Svc$Impl implementing it gives a.Svc$Impl.
        try {
            Class<?> type = Class.forName(interfaceName);
            for (Class<?> nested : type.getDeclaredClasses()) {
                if (type.isAssignableFrom(nested)) {
                    return new StringBuilder(nested.getName());
                }
            }
        } catch (ClassNotFoundException ignored) {
        }
        // An unknown name, or a type with no matching member class, gives the input name back
        // unchanged; only ClassNotFoundException is caught.
        return new StringBuilder(interfaceName);
    }

    public static StringBuilder valueOf(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder toText(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder errorCode(Object code) {
        return newBuilder(code);
    }

    public static StringBuilder normalizeCode(Object code) {
        return newBuilder(code);
    }

    /** host, path and device, in this order. */
    public static StringBuilder join(String host, String path, String device) {
        // No separator goes between the parts: host a.com, path /x and device d give a.com/xd, and
        // a null part adds the text null.
        return new StringBuilder().append(host).append(path).append(device);
    }

    // ---- append a value, then the suffix

    public static StringBuilder appendValue(StringBuilder builder, Object value, String suffix) {
        // The value goes in through its String form and only the suffix is decoded; the builder is
        // returned so the next call adds to the same buffer.
        return builder.append(value).append(StringDecoder.decode(suffix));
    }

    public static StringBuilder appendFlag(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(StringDecoder.decode(suffix));
    }

    public static StringBuilder appendNumber(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(StringDecoder.decode(suffix));
    }

    public static StringBuilder appendString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(StringDecoder.decode(suffix));
    }

    public static StringBuilder appendInt(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(StringDecoder.decode(suffix));
    }

    public static StringBuilder appendBoolean(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(StringDecoder.decode(suffix));
    }

    public static StringBuilder append(StringBuilder builder, String value, String suffix) {
        return appendString(builder, value, suffix);
    }

    public static StringBuilder appendText(StringBuilder builder, String value, String suffix) {
        return appendString(builder, value, suffix);
    }

    public static StringBuilder appendTag(StringBuilder builder, String tag, String suffix) {
        return appendString(builder, tag, suffix);
    }

    public static StringBuilder appendField(StringBuilder builder, String value, String suffix) {
        return appendString(builder, value, suffix);
    }

    public static StringBuilder appendAll(StringBuilder builder, String value, String suffix) {
        return appendString(builder, value, suffix);
    }

    // ---- append the last parts and finish

    public static String appendLine(StringBuilder builder, String value, String end) {
        // Unlike the suffix appends, end is added as given, without decoding; the builder still
        // holds the text afterwards.
        return builder.append(value).append(end).toString();
    }

    /**
     * Example: a builder holding {"a":" with value x, quote " and end } gives {"a":"x"}.
     */
    public static String appendAndBuild(StringBuilder builder, String value, char quote, char end) {
        return builder.append(value).append(quote).append(end).toString();
    }

    /**
     * The int and the char go in through separate append calls, so they are never added as
     * numbers: value 5 and end ] give ...5].
     */
    public static String appendAndToString(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendBooleanAndBuild(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }

    // ---- what the builder holds, the separator, then the value

    public static String concat(String separator, StringBuilder builder, Object value) {
        // The separator is decoded and goes before the value: builder a, separator comma, value 3
        // give a,3.
        return builder.append(StringDecoder.decode(separator)).append(value).toString();
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * This method and the five below it forward to the separator concat, so they differ only in
     * name.
     */
    public static String format(String separator, StringBuilder builder, Object value) {
        return concat(separator, builder, value);
    }

    public static String formatFailure(String separator, StringBuilder builder, String message) {
        return concat(separator, builder, message);
    }

    public static String buildString(String separator, StringBuilder builder, String value) {
        return concat(separator, builder, value);
    }

    public static String resolve(String separator, StringBuilder builder, String value) {
        return concat(separator, builder, value);
    }

    public static String prefixMessage(String separator, StringBuilder builder, String message) {
        return concat(separator, builder, message);
    }

    public static String buildKey(String separator, StringBuilder builder, String value) {
        return concat(separator, builder, value);
    }

    // ---- put one entry, hand back the next key

    public static String buildKey(String value, Map<String, ? super String> map, String key, String nextKey) {
        // The value is stored decoded under the key as given, replacing any earlier entry for that
        // key. The decoded nextKey is returned so the caller can use it in the next put.
        map.put(key, StringDecoder.decode(value));
        return StringDecoder.decode(nextKey);
    }

    public static String resolveKey(String value, Map<String, ? super String> map, String key, String nextKey) {
        return buildKey(value, map, key, nextKey);
    }

    // ---- numbers and the rest

    public static int compare(String first, String second) {
        // Lexicographic order by UTF-16 units, so 10 sorts before 9; a null first argument throws
        // NullPointerException.
        return first.compareTo(second);
    }

    /** The number that {@code text} holds, else the one {@code fallback} holds, else 0. */
    public static long toLong(String text, String fallback) {
        try {
            // Long.parseLong throws NumberFormatException for null, for non-digits and for values
            // beyond the long range, so each of these falls through: toLong("12x", "7") gives 7
            // and toLong(null, "x") gives 0.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            try {
                return Long.parseLong(fallback);
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public static long getLong(String text, String fallback) {
        return toLong(text, fallback);
    }

    /** Total length of both strings. */
    public static long measure(String first, String second) {
        return first.length() + second.length();
    }

    public static long fingerprint(String first, String second) {
        // String.hashCode is an int widened to long, so the result can be negative. Splits of the
        // same text collide: (a, bc) and (ab, c) give the same value.
        return (first + second).hashCode();
    }

    /** {@code value} from {@code start} to its end moved by {@code endOffset} (-1 drops the last char). */
    public static String trimEnd(String value, int endOffset, int start) {
        // Example: (hello, -1, 1) takes substring(1, 4), which is ell. An end before start or past
        // the length throws StringIndexOutOfBoundsException.
        return value.substring(start, value.length() + endOffset);
    }

    /** {@code base} moved by {@code (to - from) * fraction}. */
    public static float lerp(float to, float from, float fraction, float base) {
        // Example: to 10, from 2, fraction 0.5 and base 1 give 1 + 8 * 0.5 = 5; fraction 0 returns
        // base itself.
        return base + (to - from) * fraction;
    }

    public static boolean addAll(Collection<String> collection, String... values) {
        // Collections.addAll reports whether the collection changed, so passing no values, or only
        // values a set already holds, gives false.
        return Collections.addAll(collection, values);
    }
}
