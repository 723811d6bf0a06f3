/*
 * Holds one search result row as filled from outside and read through getters. Among the answer's
 * fields only upvote_num and upvote_state have setters, so a like can update the row in place;
 * playing and videoStartTime are transient state for the list. ImgBean and VideoBean are also used
 * by ResourcesBean, so any change to them reaches the selected posts too.
 */
package com.torvenix.forum.find.search.bean;

import java.util.List;

/**
 * One post found by the forum search (bbs/search_post_list): its title and text, author (head
 * frame, title labels), tips, views, likes (upvote_state "1" liked), replies, pictures and videos.
 * playing and videoStartTime are kept by the list while its video plays inline.
 */
public class SearchPostBean {
    /**
     * A long id, read through getId.
     */
    private long id;
    private String post_name;
    private String b_forum_name;
    private String post_content_introduction;
    private String user_nick;
    private String new_head_url;
    /**
     * Null when the answer gives no frame, so check it before reading its url.
     */
    private UrlBean user_head_frame;
    /**
     * May be null or empty. Each label is read only by its url.
     */
    private List<ListTitleImgBean> list_title_img;
    private int bamen_dou_num;
    private String create_time;
    private int browse_num;
    private int upvote_num;
    /**
     * Change this together with upvote_num through the setters so the count and state agree.
     */
    private String upvote_state;
    private int comment_num;
    private String share_url;
    /**
     * Both media lists stay null when the answer has none.
     */
    private List<ImgBean> list_b_img;
    private List<VideoBean> list_b_video;
    /**
     * Transient, like videoStartTime, so serializers that honor the modifier skip it; it stays
     * false until setPlaying is called.
     */
    private transient boolean playing;
    private transient long videoStartTime;

    public long getId() {
        return id;
    }

    public String getB_forum_name() {
        return b_forum_name;
    }

    public String getPost_name() {
        return post_name;
    }

    public String getPost_content_introduction() {
        return post_content_introduction;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getNew_head_url() {
        return new_head_url;
    }

    public UrlBean getUser_head_frame() {
        return user_head_frame;
    }

    public List<ListTitleImgBean> getList_title_img() {
        return list_title_img;
    }

    public int getBamen_dou_num() {
        return bamen_dou_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public int getUpvote_num() {
        return upvote_num;
    }

    public String getUpvote_state() {
        return upvote_state;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<ImgBean> getList_b_img() {
        return list_b_img;
    }

    public List<VideoBean> getList_b_video() {
        return list_b_video;
    }

    public void setUpvote_num(int upvote_num) {
        this.upvote_num = upvote_num;
    }

    public void setUpvote_state(String upvote_state) {
        this.upvote_state = upvote_state;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public long getVideoStartTime() {
        return videoStartTime;
    }

    public void setVideoStartTime(long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    /** A picture by its address (the author's head frame). */
    public static class UrlBean {
        /**
         * Stays null when the answer gives no address, as does the url of ListTitleImgBean.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** One title label of the author. */
    public static class ListTitleImgBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** One picture of the post, with its size. */
    public static class ImgBean {
        private String b_img_url;
        /**
         * The width and height are text, not numbers, so parse them before use and allow for null
         * or non-numeric values.
         */
        private String width;
        private String height;

        public String getB_img_url() {
            return b_img_url;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }
    }

    /** One video of the post: its cover with the cover's size, and its address. */
    public static class VideoBean {
        /**
         * These b_img fields describe the video's cover picture and its size as text; the playable
         * address is b_video_url.
         */
        private String b_img_url;
        private String b_img_width;
        private String b_img_height;
        private String b_video_url;

        public String getB_img_url() {
            return b_img_url;
        }

        public String getB_img_width() {
            return b_img_width;
        }

        public String getB_img_height() {
            return b_img_height;
        }

        public String getB_video_url() {
            return b_video_url;
        }
    }
}
