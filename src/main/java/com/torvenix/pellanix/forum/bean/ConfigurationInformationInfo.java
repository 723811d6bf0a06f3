/*
 * A plain mutable holder: two public string fields, each also reachable through a getter and a
 * setter, with no defaults, so either may be null.
 */
package com.torvenix.pellanix.forum.bean;

/** The WeChat authorisation request settings: scope and state. */
public class ConfigurationInformationInfo {
    public String scope;
    public String state;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
