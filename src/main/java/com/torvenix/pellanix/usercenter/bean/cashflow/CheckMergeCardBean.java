package com.torvenix.pellanix.usercenter.bean.cashflow;

/** The answer to "may these coin cards be merged": the text to confirm with. */
public class CheckMergeCardBean {
    public String tipsContent;

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }
}
