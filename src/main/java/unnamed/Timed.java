/*
 * Pairs a value with a time and its TimeUnit, immutably, with equality and hashing over all three
 * fields.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    final T value;
    final long time;
    final TimeUnit unit;

    public Timed(@NonNull T value, long time, @NonNull TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only unit is null-checked. value may still be null, which equals and hashCode both
        // tolerate.
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<T> ti = (Timed<T>) o;
            // ObjectHelper.equals treats two nulls as equal. time is compared exactly, so the same
            // instant expressed in another unit is not equal.
            return ObjectHelper.equals(value, ti.value)
                    && time == ti.time
                    && ObjectHelper.equals(unit, ti.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value != null ? value.hashCode() : 0;
        final long t = this.time;
        // Folds the 64-bit time into the int hash by XOR with its own shifted bits.
        h = h * 31 + (int) (t ^ (t >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    @NonNull
    public T getValue() {
        return value;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilder("Timed[time=").append(time).append(", unit=").append(unit).append(", value=").append(value).append("]")
                .toString();
    }
}
