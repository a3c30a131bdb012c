package unnamed;

import com.quavafen.callshow.StringDecoder;

public interface Startable extends AdLoaderRegistry2 {
    boolean initialized = initialize();

    static boolean initialize() {
        StringDecoder.decode("");
        return true;
    }
}
