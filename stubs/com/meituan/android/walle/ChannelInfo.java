/*
 * Stand-in for Walle's ChannelInfo (com.meituan.android.walle), which Maven Central does not serve. Written from the
 * project's calls: the channel name and the other key/value pairs of the APK's channel payload.
 */
package com.meituan.android.walle;

import java.util.Map;

public class ChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
