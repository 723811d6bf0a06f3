package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** A reply to a forum comment, as the reply list carries it. */
public class ReplyComment implements Serializable {
    public int id;
}
