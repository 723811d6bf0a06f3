package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One forum post (topic) as the board and post lists carry it: title, introduction, author,
 * counts, states, pictures; isVideoPlaying and videoStartTime (epoch seconds) track its video
 * while it plays in a list.
 */
public class TopicInfo implements Serializable {
    public String id;
    public String post_name;
    public String post_content_introduction;
    public String bamen_user_id;
    public String user_nick;
    public String new_head_url;
    public String create_time;
    public int comment_num;
    public int upvote_num;
    public String upvote_state;
    public String top_state;
    public String essence_state;
    public String audit_state;
    public String user_state;
    public int video_play_num;
    public List<TopicImage> list_b_img;
    /** The post's full text (HTML), on the post page. */
    public String post_content;
    public List<TopicVideo> list_b_video;
    public List<ForumApp> list_b_app;
    public String b_forum_id;
    public String b_forum_name;
    /** The post's page to share, on the post page. */
    public String post_share_url;

    public boolean isVideoPlaying;
    public long videoStartTime;

    public List<TopicImage> getList_b_img() {
        return list_b_img;
    }

    /** A picture of the post: its address and size (width/height as the server sends them). */
    public static class TopicImage implements Serializable {
        public String b_img_url;
        public String width;
        public String height;

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }
    }

    /** A video of the post: its address and cover. */
    public static class TopicVideo implements Serializable {
        public String b_video_url;
        public String b_video_img;
    }
}
