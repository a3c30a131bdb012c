/*
 * Generic loader: load takes a result callback and returns a request, but as written it always
 * throws a NullPointerException, because throw null raises one.
 */
package unnamed;

public class Loader<T> {
    public Request2 load(ResultCallback<T> callback) {
        throw null;
    }
}
