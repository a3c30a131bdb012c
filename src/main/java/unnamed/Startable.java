/*
 * The constant is set by calling initialize, which runs one decode call and returns true.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;

public interface Startable extends AdLoaderStore {
    boolean initialized = initialize();

    static boolean initialize() {
        StringDecoder.decode("");
        return true;
    }
}
