/*
 * Holds a channel name and its extra string fields, both in final fields set once by the
 * constructor.
 */
package lib.channel.reader.model;

import java.util.Map;

/**
 * 渠道信息：渠道名和其余附加字段
 */
public class ChannelInfo {
    public final String channel;
    public final Map<String, String> extras;

    public ChannelInfo(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }
}
