package com.torvenix.pellanix.usercenter.bean;

/** The user's profile as the user centre returns it (no field of it is read). */
public class UserInfoBean {
}
