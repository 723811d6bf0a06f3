/*
 * Mirrors the user profile as a flat Serializable record: identity and login fields, personal
 * details, several int status codes for bindings and verification, and pending-audit values for
 * nickname and avatar. No field is validated or derived, and every accessor is a direct read or
 * write. Because no serialVersionUID is declared, any change to the field list changes the
 * computed serial version, so profiles serialized before the change would no longer load.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** The signed-in user's profile as the server sends it. */
public class BmNewUserInfo implements Serializable {
    /**
     * id and userId are separate ints; code must use the one it needs, and neither can hold a
     * value above 2147483647, unlike the long user ids in other beans.
     */
    public int id;
    public int userId;
    public String username;
    /**
     * usernameStatus and passwordStatus are int codes with no constants defined here; 0 is the
     * value when unset.
     */
    public int usernameStatus;
    public String password;
    public int passwordStatus;
    public String nickname;
    public int sex;
    /**
     * birthday is stored as a raw string and never parsed here, so its format is whatever was set.
     */
    public String birthday;
    public String phone;
    public String contact;
    public String avatar;
    /**
     * The three binding statuses and the verification fields below are independent ints; nothing
     * here keeps them consistent with each other.
     */
    public int wechatStatus;
    public int qqStatus;
    public int weiboStatus;
    public int realNameAuthentication;
    public int countryIdentityStatus;
    public int discountPlan;
    /**
     * A boxed Integer, so null differs from 0; a test like getNicknameAuditState() == 1 throws
     * NullPointerException when it is null. auditingNickname beside it is set independently.
     */
    public Integer nicknameAuditState;
    public String auditingNickname;
    /**
     * Like nicknameAuditState, a boxed Integer that may be null, paired with auditingAvatar by
     * name only and not tied to it in code.
     */
    public Integer avatarAuditState;
    public String auditingAvatar;
    /**
     * limitDays is a plain int with no range check, so 0 and negative values are stored as given.
     */
    public int limitDays;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUsernameStatus() {
        return usernameStatus;
    }

    public void setUsernameStatus(int usernameStatus) {
        this.usernameStatus = usernameStatus;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPasswordStatus() {
        return passwordStatus;
    }

    public void setPasswordStatus(int passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    public int getQqStatus() {
        return qqStatus;
    }

    public void setQqStatus(int qqStatus) {
        this.qqStatus = qqStatus;
    }

    public int getWeiboStatus() {
        return weiboStatus;
    }

    public void setWeiboStatus(int weiboStatus) {
        this.weiboStatus = weiboStatus;
    }

    public int getRealNameAuthentication() {
        return realNameAuthentication;
    }

    public void setRealNameAuthentication(int realNameAuthentication) {
        this.realNameAuthentication = realNameAuthentication;
    }

    public int getCountryIdentityStatus() {
        return countryIdentityStatus;
    }

    public void setCountryIdentityStatus(int countryIdentityStatus) {
        this.countryIdentityStatus = countryIdentityStatus;
    }

    public int getDiscountPlan() {
        return discountPlan;
    }

    public void setDiscountPlan(int discountPlan) {
        this.discountPlan = discountPlan;
    }

    public Integer getNicknameAuditState() {
        return nicknameAuditState;
    }

    public void setNicknameAuditState(Integer nicknameAuditState) {
        this.nicknameAuditState = nicknameAuditState;
    }

    public String getAuditingNickname() {
        return auditingNickname;
    }

    public void setAuditingNickname(String auditingNickname) {
        this.auditingNickname = auditingNickname;
    }

    public Integer getAvatarAuditState() {
        return avatarAuditState;
    }

    public void setAvatarAuditState(Integer avatarAuditState) {
        this.avatarAuditState = avatarAuditState;
    }

    public String getAuditingAvatar() {
        return auditingAvatar;
    }

    public void setAuditingAvatar(String auditingAvatar) {
        this.auditingAvatar = auditingAvatar;
    }

    public int getLimitDays() {
        return limitDays;
    }

    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }
}
