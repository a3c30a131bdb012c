package unnamed;

import kotlin.Pair;

/**
 * Reads an id that may already hold its pair part: (true, id) when the id carries the "-" separator, else (false, id).
 */
public final class PairUtil {

    private PairUtil() {
    }

    public static Pair<Boolean, String> parse(String id) {
        return new Pair<>(id != null && id.contains("-"), id);
    }
}
