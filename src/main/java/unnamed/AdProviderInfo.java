/*
 * ARouter provider contract through which ad code reads app name, version, channel and
 * identifiers, bid, source and position names, and the production and test Sensors server URLs.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdProviderInfo extends IProvider {

    String getAppName();

    String getAppVersion();

    String getAppChannel();

    String getBidId();

    String getSourceName();
    String getAppId();
    String getPositionName();


    String getAppIdentifier();

    String getSensorsServerUrl();

    String getTestSensorsServerUrl();
}
