/*
 * Serializable holder of one keyword name, set and read through its accessor pair.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class ModFeatureKeywordsEntity implements Serializable {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
