package unnamed;

/**
 * The controller that the statistics cache reports its stored events through.
 */
public interface StatContext {
}
