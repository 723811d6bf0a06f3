/*
 * Holds the header of one short-video user's homepage as public fields with read-only getters. It
 * computes and checks nothing, and every String field stays null when the source gives no value.
 */
package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A short-video user's homepage header (user_interface). */
public class GVUserBean implements Serializable {
    public String user_id;
    public String user_nick;
    public String head_url;
    public String head_frame_url;
    public int video_num;
    public int like_num;
    public int fans_num;
    public int follow_num;
    /**
     * Text rather than a boolean, so callers compare it as a string; an int field such as fans_num
     * is not changed when this flag changes.
     */
    public String is_follow;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getHead_frame_url() {
        return head_frame_url;
    }

    public int getVideo_num() {
        return video_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public String getIs_follow() {
        return is_follow;
    }
}
