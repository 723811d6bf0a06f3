package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A board's detail (bbs/forums_detail): state ("1" = success), data.b_forum, the board, and its
 * pinned posts and moderators.
 */
public class ForumsInfo implements Serializable {
    public String state;
    public ForumData data;

    public static class ForumData implements Serializable {
        public ForumModel b_forum;
        /** The pinned posts, as the board page's header reads them. */
        public List<TopicInfo> list_top_post;
        /** The board's moderators. */
        public List<ForumUser> list_forum_admin;
    }

    /** The board: id, name, icon, introduction, its post count and its pinned posts. */
    public static class ForumModel implements Serializable {
        public String id;
        public String forum_name;
        public String head_img_url;
        public String forum_introduction;
        public String forum_all_speak_num;
        /** The board's pinned posts. */
        public List<TopicInfo> list_top_post;
    }
}
