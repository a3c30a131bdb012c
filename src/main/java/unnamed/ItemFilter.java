/*
 * Generic single-method predicate that decides, for each item of type T, whether accept passes it.
 */
package unnamed;

public interface ItemFilter<T> {

    boolean accept(T message);
}
