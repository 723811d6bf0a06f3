/*
 * Rebate rules as a screen needs them: an int state, a gain way code with its text, rebate and
 * rule texts, weekend and festival int flags, and the list of grades. Each field is set on its
 * own; none is derived from another.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** The recharge rebate rules of a game. */
public class RebateDetailsEntity {
    public int state;
    /**
     * The code and text forms of the gain way come separately; the setters don't keep them in
     * step.
     */
    public int gainWay;
    public String gainWayStr;
    public String rechargeRebateText;
    public String rechargeRuleText;
    /**
     * Int flags, not booleans; which nonzero values count as included is not fixed by this class.
     */
    public int containWeekendRebateFlag;
    public int containFestivalRebateFlag;
    public List<RechargeRebateGradeEntity> rechargeRebateGrade;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getGainWay() {
        return gainWay;
    }

    public void setGainWay(int gainWay) {
        this.gainWay = gainWay;
    }

    public String getGainWayStr() {
        return gainWayStr;
    }

    public void setGainWayStr(String gainWayStr) {
        this.gainWayStr = gainWayStr;
    }

    public String getRechargeRebateText() {
        return rechargeRebateText;
    }

    public void setRechargeRebateText(String rechargeRebateText) {
        this.rechargeRebateText = rechargeRebateText;
    }

    public String getRechargeRuleText() {
        return rechargeRuleText;
    }

    public void setRechargeRuleText(String rechargeRuleText) {
        this.rechargeRuleText = rechargeRuleText;
    }

    public int getContainWeekendRebateFlag() {
        return containWeekendRebateFlag;
    }

    public void setContainWeekendRebateFlag(int containWeekendRebateFlag) {
        this.containWeekendRebateFlag = containWeekendRebateFlag;
    }

    public int getContainFestivalRebateFlag() {
        return containFestivalRebateFlag;
    }

    public void setContainFestivalRebateFlag(int containFestivalRebateFlag) {
        this.containFestivalRebateFlag = containFestivalRebateFlag;
    }

    public List<RechargeRebateGradeEntity> getRechargeRebateGrade() {
        return rechargeRebateGrade;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * here.
     */
    public void setRechargeRebateGrade(List<RechargeRebateGradeEntity> rechargeRebateGrade) {
        this.rechargeRebateGrade = rechargeRebateGrade;
    }
}
