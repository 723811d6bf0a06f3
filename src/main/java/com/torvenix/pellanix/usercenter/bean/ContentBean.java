package com.torvenix.pellanix.usercenter.bean;

/** An entry of the user's "mine" menu (no field of it is read). */
public class ContentBean {
}
