package com.torvenix.pellanix.appcenter.data.bean.rebate;

/** The answer to the rebate-notice query of a game's details page (no field of it is read). */
public class NoticeRebateBean {
}
