package com.torvenix.accounttransaction.bean;

/** The star rating of a sold goods (goodsStarVo of its transaction details). */
public class GoodsScoreBean {
}
