/*
 * Callback that reports whether an initialization succeeded, with a message.
 */
package unnamed;

public interface InitResultCallback {
    void onResult(boolean success, String message);
}
