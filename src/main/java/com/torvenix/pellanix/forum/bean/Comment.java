package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import forum.model.UserBadgeInfo;

/** A comment on a forum post, as the comment list and comment answers carry it. */
public class Comment implements Serializable {
    public String id;
    public String b_post_id;
    public String b_post_name;
    public String bamen_user_id;
    public String user_nick;
    public String new_head_url;
    public FrameImage user_head_frame;
    public ArrayList<UserBadgeInfo> user_titles;
    public String comment_user_content;
    public List<TopicInfo.TopicImage> list_b_img;
    public List<ForumApp> list_b_app;
    public ArrayList<ReplyComment> list_b_reply_comments;
    public int list_b_reply_comments_size;
    public int floor;
    public String create_time;
    public String ip_location;
    public int comment_num;
    public int upvote_num;
    /** "1" liked by the signed-in user, "0" not. */
    public String upvote_state;
    /** "1" the post's author (楼主). */
    public String user_state;
    public String audit_state;
    /** "1" a god reply (神回帖). */
    public String hot_state;
}
