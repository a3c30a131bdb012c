// Stand-in for walle's ChannelInfo (com.meituan.android.walle:library): the channel written into an APK, with its extras.
package com.meituan.android.walle;

import java.util.Map;

public final class ChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }
}
