/*
 * Scheduler factory hooks and a global error handler for RxJava 2. Each scheduler method runs the
 * given Callable through callSafely and returns its result unchanged. onError prints an error and
 * then hands it to the current thread's uncaught exception handler.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SchedulerHooks {
    @NonNull
    public static Scheduler computation(@NonNull Callable<Scheduler> schedulerCallable) {
        return callSafely(schedulerCallable);
    }

    @NonNull
    public static Scheduler io(@NonNull Callable<Scheduler> schedulerCallable) {
        return callSafely(schedulerCallable);
    }

    @NonNull
    public static Scheduler single(@NonNull Callable<Scheduler> schedulerCallable) {
        return callSafely(schedulerCallable);
    }

    /**
     * A null argument becomes a NullPointerException. The listed types pass through as they are,
     * and any other throwable is wrapped. For example, an IOException arrives as an
     * UndeliverableException with the IOException as its cause.
     */
    public static void onError(@NonNull Throwable throwable) {
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            boolean canLog = (throwable instanceof OnErrorNotImplementedException) ||
                    (throwable instanceof MissingBackpressureException) ||
                    (throwable instanceof IllegalStateException) ||
                    (throwable instanceof NullPointerException) ||
                    (throwable instanceof IllegalArgumentException) ||
                    (throwable instanceof CompositeException);
            if (!canLog) {
                throwable = new UndeliverableException(throwable);
            }
        }
        throwable.printStackTrace();
        Thread thread = Thread.currentThread();
        // Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler is
        // set on the thread.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }

    @NonNull
    public static Scheduler newThread(@NonNull Callable<Scheduler> schedulerCallable) {
        return callSafely(schedulerCallable);
    }

    /**
     * A null result throws inside the try, so it also goes through wrapOrThrow. wrapOrThrow
     * rethrows Errors, returns RuntimeExceptions to be thrown here, and wraps checked exceptions
     * in a RuntimeException.
     */
    @NonNull
    static Scheduler callSafely(@NonNull Callable<Scheduler> schedulerCallable) {
        try {
            return Objects.requireNonNull(schedulerCallable.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
