/*
 * Holds one GlobalConfigBean given at construction and returns that same reference from getConfig;
 * the field is final and is never reassigned.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

public class ConfigHolder {
    private final GlobalConfigBean config;

    public ConfigHolder(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        GlobalConfigBean config = this.config;
        for (int i = 0; i < 10; i++) { }
        return config;
    }
}
