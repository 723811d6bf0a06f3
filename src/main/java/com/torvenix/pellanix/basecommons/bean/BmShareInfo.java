package com.torvenix.pellanix.basecommons.bean;

/** The share content of a page. */
public class BmShareInfo {
}
