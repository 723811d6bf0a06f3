/*
 * Wraps the selected-post page the way the answer nests it: a single list field holding
 * SelectedPostListBean rows. Rows are read through getters. The only setters are for the like
 * count and state, which let a like update a row in place, and for the transient playing and
 * videoStartTime that the list uses for inline playback. Pictures and videos reuse
 * SearchPostBean's nested types, so search results and selected posts read media the same way.
 */
package com.torvenix.forum.find.resources.bean;

import com.torvenix.forum.find.search.bean.SearchPostBean;

import java.util.List;

/** The community's selected resources (bbs/selected_list): the selected posts of the page asked for. */
public class ResourcesBean {
    /**
     * Stays null when the answer has no list, so check it before iterating.
     */
    private List<SelectedPostListBean> selected_post_list;

    public List<SelectedPostListBean> getSelected_post_list() {
        return selected_post_list;
    }

    /**
     * One selected post: its title and text, author, tips, views, likes (upvote_state "1" liked),
     * replies, pictures and videos, and its board (b_forum_name with the board's picture).
     */
    public static class SelectedPostListBean {
        /**
         * A long, while b_forum_id below is text; keep the two types apart when building requests.
         */
        private long id;
        private String post_name;
        private String post_content_introduction;
        private String user_nick;
        private String new_head_url;
        private int bamen_dou_num;
        private String create_time;
        private int browse_num;
        private int upvote_num;
        /**
         * Change this together with upvote_num through the setters so the row's count and state
         * agree.
         */
        private String upvote_state;
        private int comment_num;
        private String b_forum_id;
        private String b_forum_name;
        private String share_url;
        private String b_forum_head_img_url;
        /**
         * Both lists stay null when the answer has no media, and they share SearchPostBean's
         * ImgBean and VideoBean types.
         */
        private List<SearchPostBean.ImgBean> list_b_img;
        private List<SearchPostBean.VideoBean> list_b_video;
        /**
         * Marked transient, as is videoStartTime, so serializers that honor the modifier skip
         * both; each stays false or 0 until its setter is called.
         */
        private transient boolean playing;
        private transient long videoStartTime;

        public long getId() {
            return id;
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

        public void setUpvote_num(int upvote_num) {
            this.upvote_num = upvote_num;
        }

        public String getUpvote_state() {
            return upvote_state;
        }

        public void setUpvote_state(String upvote_state) {
            this.upvote_state = upvote_state;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getB_forum_id() {
            return b_forum_id;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getB_forum_name() {
            return b_forum_name;
        }

        public String getB_forum_head_img_url() {
            return b_forum_head_img_url;
        }

        public List<SearchPostBean.ImgBean> getList_b_img() {
            return list_b_img;
        }

        public List<SearchPostBean.VideoBean> getList_b_video() {
            return list_b_video;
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
    }
}
