package com.torvenix.forum.user.bean;

/**
 * The head of a user's forum space (bbs_four/user_header_data): who it is, how many they follow,
 * how many follow them, and whether the signed-in user follows them (follow_state "0" no, "1"
 * yes, "2" each other).
 */
public class ForumUserData {
    private String user_id;
    private String user_nick;
    private String new_head_url;
    private String follow_state;
    private int attention_num;
    private int fans_num;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getNew_head_url() {
        return new_head_url;
    }

    public String getFollow_state() {
        return follow_state;
    }

    public int getAttention_num() {
        return attention_num;
    }

    public int getFans_num() {
        return fans_num;
    }
}
