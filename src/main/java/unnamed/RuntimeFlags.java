package unnamed;

/**
 * The flag that the start's delayed report (ReportRunnable) reads.
 */
public final class RuntimeFlags {
    public static int currentFlag;
}
