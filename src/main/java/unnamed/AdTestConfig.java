package unnamed;

import android.content.Context;

/**
 * The ad SDK's test settings, made in debug mode by the start (AppInitDelegate.initAdSdk) and kept by AdSdkCore; no
 * file names a setting it holds, so it holds only the context it is made for.
 */
public final class AdTestConfig {

    public final Context context;

    private AdTestConfig(Context context) {
        this.context = context;
    }

    public static AdTestConfig of(Context context) {
        return new AdTestConfig(context);
    }
}
