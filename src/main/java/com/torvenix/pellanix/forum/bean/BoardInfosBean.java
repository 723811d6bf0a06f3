package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** A board's information page (its name and id). */
public class BoardInfosBean implements Serializable {
    public String state;
    public String forum_id;
    public String forum_name;
}
