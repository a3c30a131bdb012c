package unnamed;

/**
 * Plain string building helpers. They join what they are given and decode nothing.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder join(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder appendValue(StringBuilder builder, Object value, String separator) {
        return builder.append(value).append(separator);
    }

    public static String format(String prefix, StringBuilder builder, String value) {
        return builder.append(prefix).append(value).toString();
    }

    /**
     * The name of the default implementation of a service interface: its nested class that implements it.
     */
    public static StringBuilder implNameBuilder(String interfaceName) {
        try {
            Class<?> type = Class.forName(interfaceName);
            for (Class<?> nested : type.getDeclaredClasses()) {
                if (type.isAssignableFrom(nested)) {
                    return new StringBuilder(nested.getName());
                }
            }
        } catch (ClassNotFoundException ignored) {
        }
        return new StringBuilder(interfaceName);
    }
}
