package com.torvenix.forum.user.reply.bean;

/**
 * One comment in a user's replies list (bbs_four/user_comment_data): state "1" a comment on a
 * video, "2" a reply to a post in a board (forum_name); target_id is the video or post.
 */
public class ReplyBean {
    private String state;
    private String target_id;
    private String title;
    private String comment_content;
    private String user_nick;
    private String forum_name;
    private String create_time;
    private int praise_num;
    private int reply_num;
    private String is_praise;

    public String getState() {
        return state;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTitle() {
        return title;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getForum_name() {
        return forum_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public String getIs_praise() {
        return is_praise;
    }
}
