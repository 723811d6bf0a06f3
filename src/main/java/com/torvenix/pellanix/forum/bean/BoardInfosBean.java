package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** A board's information page (its name, id and introduction; msg when it is not found). */
public class BoardInfosBean implements Serializable {
    public String state;
    public String msg;
    public String forum_id;
    public String forum_name;
    public String forum_introduction;
}
