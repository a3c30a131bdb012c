package unnamed;

import android.content.Context;

/**
 * Loads the "hudong" (interactive) ad that a web screen shows in its menu. That ad service is not part of this build
 * (see README, stand-ins): every load answers that no ad is there.
 */
public class ServerConfigLoader {

    private static volatile ServerConfigLoader instance;

    private ServerConfigLoader() {
    }

    public static ServerConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ServerConfigLoader.class) {
                if (instance == null) {
                    instance = new ServerConfigLoader();
                }
            }
        }
        return instance;
    }

    public void load(String position, HdAdListener listener) {
        if (listener != null) {
            listener.onFail("no hudong ad source in this build");
        }
    }
}
