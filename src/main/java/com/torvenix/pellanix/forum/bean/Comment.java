package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** A comment on a forum post, as the comment list and comment answers carry it. */
public class Comment implements Serializable {
    public int id;
}
