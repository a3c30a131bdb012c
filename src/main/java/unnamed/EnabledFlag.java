package unnamed;

/**
 * The switch that the start's delayed check (CheckTask) reads; nothing turns it on.
 */
public final class EnabledFlag {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
