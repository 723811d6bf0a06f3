package app.channel;

import java.util.Map;

/**
 * The channel written into the APK: its name, the other key-value pairs, and the JSON they came
 * from.
 */
public final class ChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;
    private final String json;

    public ChannelInfo(String channel, Map<String, String> extraInfo, String json) {
        this.channel = channel;
        this.extraInfo = extraInfo;
        this.json = json;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    public String getJson() {
        return json;
    }
}
