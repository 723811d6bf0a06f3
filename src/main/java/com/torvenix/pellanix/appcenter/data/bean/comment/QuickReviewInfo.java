package com.torvenix.pellanix.appcenter.data.bean.comment;

/** Quick review phrases (answer of the API; no caller reads it yet). */
public class QuickReviewInfo {
}
