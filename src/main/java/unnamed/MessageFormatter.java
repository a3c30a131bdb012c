/*
 * Lexicographic UTF-16 comparison via String.compareTo, where a null argument throws
 * NullPointerException.
 */
package unnamed;

/**
 * 字符串比较
 */
public class MessageFormatter {

    public static int compareText(String first, String second) {
        return first.compareTo(second);
    }
}
