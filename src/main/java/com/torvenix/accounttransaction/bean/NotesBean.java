package com.torvenix.accounttransaction.bean;

/** One entry of the trading notices (buyer, seller, recycle, super-value notes): its HTML text. */
public class NotesBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
