package com.torvenix.braroria.bean;

import java.io.Serializable;

/** One tip of a video (reward_record_list): who gave how many coins, and when. */
public class GVShangMoreBean implements Serializable {
    public String user_id;
    public String user_nick;
    public String head_url;
    public int num;
    public String create_time;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getHead_url() {
        return head_url;
    }

    public int getNum() {
        return num;
    }

    public String getCreate_time() {
        return create_time;
    }
}
