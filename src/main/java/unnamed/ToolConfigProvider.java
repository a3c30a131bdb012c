/*
 * ConfigProvider registered with ARouter at /toolconfig/config that answers device, app and server
 * settings for a common module. Most values are read from the ToolBucket singleton on every call,
 * with nothing cached here. OAID and CDID come from AdSdkCore's device ids, the android-id switch
 * from PrivacyConsentManager, and screen size, app name and model from utility classes. Module and
 * ad SDK versions and both base URLs are constants. init does nothing, so getters need no prior
 * setup from this class.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.MdidInfo;
import com.xm.ark.deviceActivate.PrivacyConsentManager;
import com.obraren.tool.bucket.ToolBucket;
import com.obraren.tool.utils.DeviceInfoHelper;

import java.util.Objects;

/**
 * 通用模块配置
 */
@Route(path = "/toolconfig/config")
public class ToolConfigProvider implements ConfigProvider {

    @Override
    public void init(Context context) {

    }

    /**
     * Returns ToolBucket's current value without checking or changing it; the same holds for the
     * other ToolBucket getters here.
     */
    @Override
    public String getImei() {
        String imei = ToolBucket.getInstance().getImei();
        for (int i = 0; i < 10; i++) {}
        return imei;
    }

    /**
     * Read fresh from ToolBucket on each call, so a later change there shows up at once.
     */
    @Override
    public String getUserAgent() {
        String userAgent = ToolBucket.getInstance().getUserAgent();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return userAgent;
    }

    @Override
    public String getDeviceId() {
        String deviceId = ToolBucket.getInstance().getDeviceId();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return deviceId;
    }

    /**
     * Network mode as an integer code from ToolBucket, unlike getNetworkType, which returns a
     * string from the same source.
     */
    @Override
    public int getNetMode() {
        int netMode = ToolBucket.getInstance().getNetMode();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return netMode;
    }

    @Override
    public String getPrdId() {
        String prdId = ToolBucket.getInstance().getPrdId();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return prdId;
    }

    @Override
    public int getAppVersionCode() {
        int versionCode = ToolBucket.getInstance().getAppVersionCode();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return versionCode;
    }

    /**
     * Yields an empty string rather than failing when AdSdkCore has no device ids yet.
     */
    @Override
    public String getOaid() {
        MdidInfo deviceIds = AdSdkCore.getDeviceIds();
        if (deviceIds != null) {
            String oaid = deviceIds.getOaid();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return oaid;
        }
        for (int i = 0; i < 10; i++) {}
        return "";
    }

    @Override
    public String getChannel() {
        String channel = ToolBucket.getInstance().getChannel();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return channel;
    }

    /**
     * Name 4.0.5 pairs with code 405 below, formed by joining its digits; change both together.
     */
    @Override
    public String getModuleVersionName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return "4.0.5";
    }

    @Override
    public int getModuleVersionCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 405;
    }

    @Override
    public String getAdSdkVersionName() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return "2.28.9.1";
    }

    @Override
    public int getAdSdkVersionCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 22891;
    }

    /**
     * requireNonNull throws NullPointerException when ToolBucket has no instance, though the
     * returned URL is a constant.
     */
    @Override
    public String getBaseUrl() {
        Objects.requireNonNull(ToolBucket.getInstance());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return "https://service.example/";
    }

    /**
     * Same instance check as getBaseUrl, then the constant test host.
     */
    @Override
    public String getTestBaseUrl() {
        Objects.requireNonNull(ToolBucket.getInstance());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return "https://service-dev.example/";
    }

    @Override
    public String getNetworkType() {
        String networkType = ToolBucket.getInstance().getNetworkType();
        for (int i = 0; i < 10; i++) {}
        return networkType;
    }

    @Override
    public String getMacAddress() {
        String macAddress = ToolBucket.getInstance().getMacAddress();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return macAddress;
    }

    /**
     * Same fallback as getOaid: an empty string when AdSdkCore has no device ids.
     */
    @Override
    public String getCdid() {
        MdidInfo deviceIds = AdSdkCore.getDeviceIds();
        if (deviceIds != null) {
            String cdid = deviceIds.getCdid();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return cdid;
        }
        for (int i = 0; i < 10; i++) {}
        return "";
    }

    @Override
    public String getBrand() {
        String brand = ToolBucket.getInstance().getBrand();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return brand;
    }

    /**
     * App id from ToolBucket, separate from getPrdId, which reads its own value from the same
     * singleton.
     */
    @Override
    public String getAppId() {
        String appId = ToolBucket.getInstance().getAppId();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return appId;
    }

    /**
     * Session id from ToolBucket on each call, so callers see a new id as soon as ToolBucket
     * changes it.
     */
    @Override
    public String getSessionId() {
        String sessionId = ToolBucket.getInstance().getSessionId();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return sessionId;
    }

    /**
     * Always 0.
     */
    @Override
    public int getExtraFlag() {
        for (int i = 0; i < 10; i++) {}
        return 0;
    }

    /**
     * The result comes only from PrivacyConsentManager; reading AdSdkCore.DEFAULT_CODE does not
     * affect it.
     */
    @Override
    public boolean isDisableAndroidId() {
        int defaultCode = AdSdkCore.DEFAULT_CODE;
        boolean disabled = PrivacyConsentManager.getInstance().isAndroidIdDisabled();
        for (int i = 0; i < 10; i++) {}
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return disabled;
    }

    // The members below answer from the app and the platform: no file shows other values. The product's own items
    // (slot type, client id, access token) are not configured, as ToolBucket's are not.

    @Override
    public String getOsName() {
        // Fixed lowercase name, independent of the device.
        return "android";
    }

    @Override
    public String getAppName() {
        return AppUtils.getAppName();
    }

    @Override
    public String getModel() {
        // Model string from DeviceInfoHelper, not from ToolBucket like getBrand.
        return DeviceInfoHelper.getDeviceModel();
    }

    /**
     * User identity as AdSdkCore reports it at call time.
     */
    @Override
    public String getUserId() {
        return AdSdkCore.getUserIdentify();
    }

    @Override
    public int getSlotType() {
        return 0;
    }

    @Override
    public int getScreenWidth() {
        // Width and height come from separate ScreenUtils calls, each made at call time.
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    @Override
    public String getActivityChannel() {
        // Activity channel from AdSdkCore, which differs in source from getMainChannel.
        return AdSdkCore.getActivityChannel();
    }

    @Override
    public String getMainChannel() {
        // Same source as getChannel, so both return the same value.
        return ToolBucket.getInstance().getChannel();
    }

    @Override
    public String getClientId() {
        return "";
    }

    @Override
    public String getAccessToken() {
        return "";
    }
}
