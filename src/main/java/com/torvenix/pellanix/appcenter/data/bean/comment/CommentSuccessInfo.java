package com.torvenix.pellanix.appcenter.data.bean.comment;

/** The answer of a posted comment or reply: the tip to show. */
public class CommentSuccessInfo {
    public String tipsContent;

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }
}
