/*
 * Reads the debug channel from KvStore, giving an empty string when none has been stored.
 */
package unnamed;

import com.obraren.tool.utils.KvStore;

/**
 * 调试设置：开发时切换的渠道，未切换时为空
 */
public class ChannelProvider {

    private static final String DEBUG_CHANNEL = "debug_channel";

    public static String getChannel() {
        return KvStore.getString(DEBUG_CHANNEL, "");
    }
}
