package com.torvenix.pellanix.usercenter.bean;

/** The answer to the user-info version check (no field of it is read). */
public class UpdateVersionBean {
}
