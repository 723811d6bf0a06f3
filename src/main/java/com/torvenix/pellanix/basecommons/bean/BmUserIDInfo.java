package com.torvenix.pellanix.basecommons.bean;

/** The real name and ID card number the user verified with. */
public class BmUserIDInfo {
    public String realName;
    public String idCardNumber;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }
}
