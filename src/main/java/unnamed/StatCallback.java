package unnamed;

/**
 * Told how the statistics cache stands.
 */
public interface StatCallback {
}
