/*
 * Stand-in for Walle (com.meituan.android.walle), which Maven Central does not serve: the channel
 * information written into an APK's signing block.
 */
package com.meituan.android.walle;

import java.util.Map;

public final class ChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    ChannelInfo(String channel, Map<String, String> extraInfo) {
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
