package com.torvenix.forum.find.search.bean;

/**
 * One user found by the forum search (bbs_four/user_search_list): name, avatar and frame, how many
 * posts and likes, and whether the signed-in user follows them (follow_state "0" no, "1" yes, "2"
 * each other).
 */
public class SearchUserBean {
    private String user_id;
    private String user_nick;
    private String user_head_url;
    private HeadFrame head_frame;
    private int release_num;
    private int praise_num;
    private String follow_state;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_head_url() {
        return user_head_url;
    }

    public HeadFrame getHead_frame() {
        return head_frame;
    }

    public int getRelease_num() {
        return release_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public String getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(String follow_state) {
        this.follow_state = follow_state;
    }

    /** The frame drawn around the avatar. */
    public static class HeadFrame {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
