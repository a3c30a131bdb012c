/*
 * A Runnable that, when run, resets the AdRequestLimiter with a DeviceActivateCallback2 that wraps
 * both the dispatcher and the limiter.
 */
package unnamed;

import java.util.Objects;

public final class TargetDispatchTask implements Runnable {
    public final AdTaskDispatcher target;
    public final AdRequestLimiter queue;

    public TargetDispatchTask(
        AdTaskDispatcher target,
        AdRequestLimiter queue
    ) {
        this.target = target;
        this.queue = queue;
    }

    @Override
    public final void run() {
        AdTaskDispatcher target = this.target;
        AdRequestLimiter queue = this.queue;

        // Throws NullPointerException before the callback is built if target is null.
        Objects.requireNonNull(target);
        queue.reset(new DeviceActivateCallback2(target, queue));
    }
}
