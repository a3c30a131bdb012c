/*
 * Exposes one RxJava scheduler bound to the Android main looper, created when the class is first
 * initialized. Every getMainScheduler call returns that same instance.
 */
package unnamed;

import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;

public final class MainThreadScheduler {

    private static final io.reactivex.Scheduler mainScheduler;

    static {
        final io.reactivex.Scheduler scheduler;
        try {
            // Reading the holder's field triggers its class initialization, which is where the
            // scheduler is created.
            scheduler = MainSchedulerHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            // Any failure is rethrown unchecked, so class initialization fails and later uses of
            // the class fail too.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        mainScheduler = scheduler;
    }

    private static final class MainSchedulerHolder {
        /**
         * Passing false means messages are posted without the asynchronous flag and are ordered
         * like normal main-thread messages.
         */
        static final io.reactivex.Scheduler scheduler = AndroidSchedulers.from(Looper.getMainLooper(), false);
    }

    public static io.reactivex.Scheduler getMainScheduler() {
        return Objects
                .requireNonNull(mainScheduler, "scheduler == null");
    }
}
