package com.torvenix.pellanix.basecommons.bean;

/** The share content of a game detail page. */
public class ShareInfoEntity {
}
