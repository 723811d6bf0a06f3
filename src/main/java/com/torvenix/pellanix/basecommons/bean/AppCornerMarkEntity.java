/*
 * Holds one corner mark of an app as an int type and an image URL string in a Serializable bean.
 * The fields are public, the getters and setters add nothing, and no value is checked.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class AppCornerMarkEntity implements Serializable {
    public int cornerMarkType;
    public String cornerMarkUrl;

    public int getCornerMarkType() {
        return cornerMarkType;
    }

    public void setCornerMarkType(int cornerMarkType) {
        this.cornerMarkType = cornerMarkType;
    }

    public String getCornerMarkUrl() {
        return cornerMarkUrl;
    }

    public void setCornerMarkUrl(String cornerMarkUrl) {
        this.cornerMarkUrl = cornerMarkUrl;
    }
}
