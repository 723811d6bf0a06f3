package com.torvenix.pellanix.valrito.bean;

/** The invite-friends page: how many friends were invited, the income, the rules text and the poster. */
public class FriendBean {
    public int invitationUsers;
    /** In hundredths of a yuan. */
    public long totalAmount;
    public String explain;
    public String headPageImgUrl;

    public int getInvitationUsers() {
        return invitationUsers;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public String getExplain() {
        return explain;
    }

    public String getHeadPageImgUrl() {
        return headPageImgUrl;
    }
}
