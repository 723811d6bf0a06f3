/*
 * Holds one value string and a long millisecond time beside it. It matches
 * CommonSwitchContent.ConfigValue field for field but is a separate type, so one cannot be
 * assigned to the other.
 */
package com.torvenix.pellanix.basecommons.bean;

/** A single config value fetched by key (URL-encoded text). */
public class CommonSingleConfig {
    public String value;
    public long serverCurrentTimeMillis;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getServerCurrentTimeMillis() {
        return serverCurrentTimeMillis;
    }

    public void setServerCurrentTimeMillis(long serverCurrentTimeMillis) {
        this.serverCurrentTimeMillis = serverCurrentTimeMillis;
    }
}
