package com.torvenix.accounttransaction.bean;

/** The badge of one second-level tab of the trading page (common/tab-badge). */
public class TradingComTabRedDotBean {
}
