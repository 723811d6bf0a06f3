/*
 * Describes one user row in a fans, follow or search list: id, nickname, avatar with an optional
 * head frame, video and like counts, and the follow state. The fields are public with getters and
 * setters, and the bean is Serializable so it can be passed between screens.
 */
package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A user in a fans, follow or user-search list. */
public class GVFansBean implements Serializable {
    public String user_id;
    public String user_nick;
    public String head_url;
    /**
     * This uses GVFansBean's own HeadFrame class, which has the same shape as
     * BraroRiaHomeBean.HeadFrame but is a different type, so one cannot be assigned to the other.
     */
    public HeadFrame head_frame;
    /**
     * video_num and like_num are ints and read as 0 when missing.
     */
    public int video_num;
    public int like_num;
    /** "0" not followed back, "1" followed, "2" following each other. */
    public String follow_state;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public HeadFrame getHead_frame() {
        return head_frame;
    }

    public void setHead_frame(HeadFrame head_frame) {
        this.head_frame = head_frame;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(String follow_state) {
        this.follow_state = follow_state;
    }

    /**
     * This must be Serializable so that serializing a GVFansBean with a head frame does not fail.
     */
    public static class HeadFrame implements Serializable {
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
