package unnamed;

/**
 * Turns a request's reply into the result that its caller wants.
 */
public interface ResponseConverter<T, J> {

    T onResponse(J response);
}
