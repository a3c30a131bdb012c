/*
 * Declares the app, device, network, channel, version, URL and account values that other code
 * reads through ARouter's provider mechanism. It holds only getter signatures with no defaults, so
 * a concrete implementation must supply each one.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Extending IProvider lets ARouter register an implementation and hand it out as a service.
 */
public interface ConfigProvider extends IProvider {
    int getAppVersionCode();

    String getOsName();

    int getNetMode();

    String getImei();

    String getOaid();

    String getSessionId();

    boolean isDisableAndroidId();

    String getChannel();

    String getAppName();

    String getAppId();

    String getUserAgent();

    String getModel();

    String getUserId();

    String getPrdId();

    String getCdid();

    String getNetworkType();

    int getSlotType() ;

    String getMacAddress();

    String getBrand();

    int getScreenWidth();

    String getDeviceId();

    int getScreenHeight();

    String getBaseUrl();

    String getTestBaseUrl();

    String getModuleVersionName();

    int getModuleVersionCode();

    String getAdSdkVersionName();

    int getAdSdkVersionCode();

    int getExtraFlag();

    String getActivityChannel();

    String getMainChannel();

    String getClientId();

    String getAccessToken();
}
