package com.torvenix.pellanix.basecommons.bean;

/** The answer of the WeChat authorisation for QQ games (no caller reads its fields). */
public class WXAuthEntity {
}
