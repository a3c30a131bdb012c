/*
 * Abstract RxJava Observable that carries a fixed, possibly null key alongside its emissions.
 */
package unnamed;

import io.reactivex.annotations.Nullable;

/**
 * 一个将key与自身关联起来的.
 *
 */
public abstract class KeyedObservable<K, T> extends io.reactivex.Observable<T> {
    final K key;

    protected KeyedObservable(@Nullable K key) {
        this.key = key;
    }
}
