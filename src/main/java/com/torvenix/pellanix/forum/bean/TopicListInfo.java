package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of posts (bbs/post_list and the like): state ("1" = success), size (how many posts
 * data holds) and data.
 */
public class TopicListInfo implements Serializable {
    public String state;
    public String msg;
    public int size;
    public ArrayList<TopicInfo> data;
}
