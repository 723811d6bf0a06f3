package com.torvenix.accounttransaction.bean;

/** A goods the user follows for its price (goods-expect-price/watch-list). */
public class FollowPriceBean {
}
