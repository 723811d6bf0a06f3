/*
 * Holds one jump URL as a String in a Serializable object; null until set.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class ToolAppCircleEntity implements Serializable {
    public String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
