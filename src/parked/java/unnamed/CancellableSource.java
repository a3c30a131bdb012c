package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A {@link DataSource} that can also be disposed.
 */

public interface CancellableSource<T> extends DataSource<T>, Disposable {
}
