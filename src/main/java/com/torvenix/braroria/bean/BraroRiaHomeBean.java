/*
 * Holds one video of the home feed together with its author's nickname, avatar and head frame, the
 * counts of likes, comments, plays and shares, and the user's praise and follow flags. Every field
 * is public and also has a getter and setter. The class is Serializable so a whole item, nested
 * HeadFrame included, can be written into an Intent or Bundle.
 */
package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A video of the video home feed, with its author and counts. */
public class BraroRiaHomeBean implements Serializable {
    /**
     * The id is an int here, while the author's id (video_user_id) is a String.
     */
    public int id;
    public String title;
    public String video_cover_img;
    /**
     * Width and height are strings and must be parsed before they can size the player or cover. A
     * null or non-numeric value makes the parse throw.
     */
    public String width;
    public String height;
    public String create_time;
    /**
     * The author fields carry a video_ prefix here, while GVFavoriteBean names the same data
     * user_id, user_nick and head_url.
     */
    public String video_user_id;
    public String video_user_nick;
    public String video_head_url;
    /**
     * This is null when the data carries no head frame, so callers must check before reading its
     * url.
     */
    public HeadFrame head_frame;
    /**
     * like_num, comment_num, bm_dou_num and play_num are ints and default to 0 when absent.
     */
    public int like_num;
    public int comment_num;
    public int bm_dou_num;
    public int play_num;
    /**
     * share_num is a String, unlike the other counts, so it cannot be incremented without parsing.
     */
    public String share_num;
    /**
     * The praise and follow flags are strings, so they are compared as text, not as booleans.
     */
    public String is_praise;
    public String is_follow;
    public String app_id;
    public String video_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo_cover_img() {
        return video_cover_img;
    }

    public void setVideo_cover_img(String video_cover_img) {
        this.video_cover_img = video_cover_img;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getVideo_user_id() {
        return video_user_id;
    }

    public void setVideo_user_id(String video_user_id) {
        this.video_user_id = video_user_id;
    }

    public String getVideo_user_nick() {
        return video_user_nick;
    }

    public void setVideo_user_nick(String video_user_nick) {
        this.video_user_nick = video_user_nick;
    }

    public String getVideo_head_url() {
        return video_head_url;
    }

    public void setVideo_head_url(String video_head_url) {
        this.video_head_url = video_head_url;
    }

    public HeadFrame getHead_frame() {
        return head_frame;
    }

    public void setHead_frame(HeadFrame head_frame) {
        this.head_frame = head_frame;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getBm_dou_num() {
        return bm_dou_num;
    }

    public void setBm_dou_num(int bm_dou_num) {
        this.bm_dou_num = bm_dou_num;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * The nested class must itself be Serializable, or serializing the outer bean fails.
     * GVFavoriteBean reuses this class for its own head frame.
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
