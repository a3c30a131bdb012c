/*
 * Stand-in for DSBridge's CompletionHandler (wendu.dsbridge), which Maven Central does not serve. Written from the
 * project's calls: hands the result of a Java method that JavaScript called back to the page.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
