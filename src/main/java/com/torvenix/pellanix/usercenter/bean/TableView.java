package com.torvenix.pellanix.usercenter.bean;

/** One row of the table in a VIP privilege dialog. */
public class TableView {
    public String column1;
    public String column2;

    public String getColumn1() {
        return column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getColumn2() {
        return column2;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }
}
