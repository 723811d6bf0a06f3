/*
 * Holds one table row as four separate String cells with plain accessors. There is no array or
 * count, so cells that are never set stay null, and a fifth column would need a new field and
 * accessor pair.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** One row (up to four columns) of a VIP introduction table. */
public class VipIntroductionTextVo {
    public String columnOne;
    public String columnTwo;
    public String columnThree;
    public String columnFour;

    public String getColumnOne() {
        return columnOne;
    }

    public void setColumnOne(String columnOne) {
        this.columnOne = columnOne;
    }

    public String getColumnTwo() {
        return columnTwo;
    }

    public void setColumnTwo(String columnTwo) {
        this.columnTwo = columnTwo;
    }

    public String getColumnThree() {
        return columnThree;
    }

    public void setColumnThree(String columnThree) {
        this.columnThree = columnThree;
    }

    public String getColumnFour() {
        return columnFour;
    }

    public void setColumnFour(String columnFour) {
        this.columnFour = columnFour;
    }
}
