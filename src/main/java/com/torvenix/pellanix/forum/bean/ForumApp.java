package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** A game linked in a forum post or comment. */
public class ForumApp implements Serializable {
    public String app_id;
    public String app_name;
    public String app_icon;
}
