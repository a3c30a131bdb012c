package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppConfigProvider extends IProvider {

    String getChannel();

    /**
     * 用户id
     *
     * @return String
     */
    String getUserId();

    /**
     * 设备id
     *
     * @return String
     */
    String getDeviceId();

    /**
     * 是否开启debug模式
     *
     * @return boolean
     */
    boolean isDebugMode();

    /**
     * 获取广告key
     *
     * @return String
     */
    String getAppKey();

    /**
     * 是否开启本sdk
     *
     * @return boolean
     */
    boolean isEnabled();



    StatEventListener getAdConfig();
}
