package app.forum.model;

import java.io.Serializable;

/** The answer of bbs/get_forums_list (the boards a post may go to): state ("1" = success). */
public class ForumsResult implements Serializable {
    public String state;
    public String msg;
}
