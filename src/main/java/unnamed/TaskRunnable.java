package unnamed;

/**
 * The task that AdLaunchManager.init posts ten seconds after the start, beside CheckTask and ReportRunnable; no file
 * shows its work, so it runs empty.
 */
public final class TaskRunnable implements Runnable {
    public static final TaskRunnable INSTANCE = new TaskRunnable();

    private TaskRunnable() {
    }

    @Override
    public void run() {
    }
}
