package unnamed;

/**
 * Keeps the last state of the statistics cache (2: records wait for upload).
 */
public class StatCallbackImpl implements StatCallback {

    private volatile int state;

    public void onStateChanged(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
