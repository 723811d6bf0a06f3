package com.torvenix.pellanix.appcenter.data.bean.strategy;

/** A game strategy (guide) entry (shown by its item binding). */
public class StrategyListInfo {
}
