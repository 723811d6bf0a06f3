/*
 * One image address string for an app's promotion, stored and returned as given with no check.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** A promotional picture of an app. */
public class AppPromoteImageEntity implements Serializable {
    public String promoteImage;

    public String getPromoteImage() {
        return promoteImage;
    }

    public void setPromoteImage(String promoteImage) {
        this.promoteImage = promoteImage;
    }
}
