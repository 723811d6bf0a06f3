package com.torvenix.pellanix.valrito.bean;

/** The share data of an invitation (the link and texts a friend is invited with). */
public class InvitingBean {
    public String title;
    public String content;
    public String url;
    public String icon;
}
