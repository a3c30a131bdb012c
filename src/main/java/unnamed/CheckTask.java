/*
 * Singleton Runnable whose run reads TaskCounter.count and EnabledFlag's state and changes no
 * state of its own.
 */
package unnamed;

public final class CheckTask implements Runnable {

    @Override
    public final void run() {
        int count = TaskCounter.count;
        if (!EnabledFlag.isEnabled() && 67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The only instance, since the constructor is private.
     */
    public static final CheckTask INSTANCE = new CheckTask();

    private CheckTask() {}
}
