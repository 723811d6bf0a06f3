package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.List;

/** A reply to a forum comment: who wrote it, to whom (by_type "2" answers another reply), its text and the games it names. */
public class ReplyComment implements Serializable {
    public String id;
    public String bamen_user_id;
    public String user_nick;
    public String by_type;
    public String by_user_nick;
    public String reply_comments_content;
    public List<ForumApp> list_b_app;
}
