package com.torvenix.pellanix.valrito.bean;

/** The games with rebate activities the user can apply for. */
public class RebateAvailableListInfo {
}
