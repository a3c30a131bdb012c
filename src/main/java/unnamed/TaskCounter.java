package unnamed;

/**
 * The count that the start's delayed check (CheckTask) reads.
 */
public final class TaskCounter {
    public static int count;
}
