package com.torvenix.pellanix.basecommons.bean;

/** One grade of a recharge rebate (shown by its item binding). */
public class RechargeRebateGradeEntity {
}
