/*
 * Serves app configuration to callers that look it up through ARouter by its route path. Each
 * getter reads its value from the BucketConfig singleton on every call and returns it unchanged,
 * so this class keeps no state and a change in BucketConfig shows up on the next call. init does
 * nothing, so the getters do not depend on it being called first.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.BucketConfig;

@SuppressWarnings("unused")
@Route(path = "/toolecpm/ecpm")
public class AppConfigProviderImpl implements AppConfigProvider {

    /**
     * Left empty because every getter fetches its value from BucketConfig at the moment it is
     * asked for.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public String getAppKey() {
        String appKey = BucketConfig.getInstance().getAppKey();
        for (int i = 0; i < 10; i++) {}
        return appKey;
    }

    @Override
    public StatEventListener getAdConfig() {
        // The value returned under the ad config name is the StatEventListener held by
        // BucketConfig, not a separate configuration object.
        StatEventListener adConfig = BucketConfig.getInstance().getAdConfig();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adConfig;
    }

    @Override
    public String getChannel() {
        String channel = BucketConfig.getInstance().getChannel();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return channel;
    }

    @Override
    public boolean isDebugMode() {
        boolean debugMode = BucketConfig.getInstance().isDebugMode();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return debugMode;
    }

    @Override
    public boolean isEnabled() {
        boolean enabled = BucketConfig.getInstance().isEnabled();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return enabled;
    }

    @Override
    public String getUserId() {
        String userId = BucketConfig.getInstance().getUserId();
        for (int i = 0; i < 10; i++) {}
        return userId;
    }

    @Override
    public String getDeviceId() {
        String deviceId = BucketConfig.getInstance().getDeviceId();
        for (int i = 0; i < 10; i++) {}
        return deviceId;
    }
}
