package com.torvenix.forum.user.earnings.bean;

/**
 * The answer of bbs_four/reward_income_data (the tip-income summary); its callers only check
 * that it came.
 */
public class EarningsData {
    private String state;

    public String getState() {
        return state;
    }
}
