package com.torvenix.accounttransaction.bean;

/** The treasure goods ready to buy (treasure detail page). */
public class TreasureBuyBean {
}
