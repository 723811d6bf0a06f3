package com.torvenix.pellanix.valrito.bean;

/** One record of a game-activity application. */
public class RebateApplyRecordNewBean {
}
