package com.torvenix.pellanix.valrito.bean;

/** The user's role in a game as last applied with: the application dialog starts from it. */
public class GameCharacterInformationBean {
    public String roleName;
    public String roleId;
    public String serviceName;
    public String contactInformation;

    public String getRoleName() {
        return roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getContactInformation() {
        return contactInformation;
    }
}
