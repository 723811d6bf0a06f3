package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** The answer of applying for a recharge gift bag (callers only tell it from null). */
public class RechargeGiftDetailsEntity {
}
