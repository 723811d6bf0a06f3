/*
 * Holds one page of a video's comments and the total count of all of them. The nested CommentBean
 * has only getters, so its values are set when the response is read. GVCommentReplys reuses
 * CommentBean for the replies under a comment.
 */
package com.torvenix.braroria.bean;

import java.io.Serializable;
import java.util.List;

/** The comments of a video (comment_list): one page of them and how many there are in all. */
public class GVHomeCommentsBean implements Serializable {
    /**
     * count is the total across all pages and can exceed list.size(), for example 57 comments with
     * only 10 in the list.
     */
    public int count;
    /**
     * This can be null when the response has no list, so check it before iterating.
     */
    public List<CommentBean> list;

    public int getCount() {
        return count;
    }

    public List<CommentBean> getList() {
        return list;
    }

    /** One comment under a video. */
    public static class CommentBean implements Serializable {
        /**
         * The comment id is a String, while the counts below are ints.
         */
        public String id;
        public String user_id;
        public String user_nick;
        public String head_url;
        public String content;
        public String create_time;
        public int praise_num;
        /**
         * reply_num is the number of replies under this comment, and it defaults to 0 when absent.
         */
        public int reply_num;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getContent() {
            return content;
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
    }
}
