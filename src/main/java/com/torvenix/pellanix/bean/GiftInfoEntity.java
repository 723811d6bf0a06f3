/*
 * Holds a gift's name, its cdk string and its instructions, with pass-through accessors. It is
 * Serializable, so it can be put whole into a Bundle or Intent extra.
 */
package com.torvenix.pellanix.bean;

import java.io.Serializable;

public class GiftInfoEntity implements Serializable {
    public String name;
    public String cdk;
    public String instructions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }
}
