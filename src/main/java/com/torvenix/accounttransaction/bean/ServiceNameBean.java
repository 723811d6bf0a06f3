package com.torvenix.accounttransaction.bean;

/** The customer-service entry that a trading page's service link answers. */
public class ServiceNameBean {
}
