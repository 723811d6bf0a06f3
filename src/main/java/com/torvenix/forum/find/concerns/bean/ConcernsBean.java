/*
 * Carries one follows-feed row from the answer to ConcernsFragment and its adapter. Every field is
 * filled from outside, not by a constructor, and the getters return values as stored. Only
 * praise_num and is_praise have setters, so a like can change a row in place without a reload.
 */
package com.torvenix.forum.find.concerns.bean;

import com.torvenix.forum.user.publish.bean.PublishBean;

import java.util.List;

/**
 * One item of the follows feed (bbs_four/attention_interface_list): a post (state "2") or video
 * (state "1") by someone the user follows, with its author, board or game, plays, likes and replies.
 */
public class ConcernsBean {
    /**
     * ConcernsFragment compares this as text: "1" opens the video comment page, "2" opens the
     * topic page, and any other value makes a tap on the row do nothing.
     */
    private String state;
    /**
     * The id handed to the page that opens: under "id" for a video and under "topicId" for a post.
     */
    private String target_id;
    /**
     * Passed as "byUserId" to ForumUserActivity when the author block is tapped.
     */
    private String user_id;
    private String user_nick;
    private String user_head_url;
    private HeadFrameBean head_frame;
    private List<TitleListBean> title_list;
    /**
     * A plain int, so it reads as 0 when the answer leaves it out.
     */
    private int dou_num;
    private String title;
    private String introduction;
    private String forum_name;
    private String forum_icon;
    private String create_time;
    private int play_num;
    private int praise_num;
    private int reply_num;
    /**
     * A text flag kept beside praise_num. Change both through their setters so the row's count and
     * state agree.
     */
    private String is_praise;
    /**
     * Both media lists reuse PublishBean's media type and stay null when the answer has none, so
     * check them before reading.
     */
    private List<PublishBean.MediaBean> video_list;
    private List<PublishBean.MediaBean> img_list;

    public String getState() {
        return state;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_head_url() {
        return user_head_url;
    }

    public HeadFrameBean getHead_frame() {
        return head_frame;
    }

    public List<TitleListBean> getTitle_list() {
        return title_list;
    }

    public int getDou_num() {
        return dou_num;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getForum_name() {
        return forum_name;
    }

    public String getForum_icon() {
        return forum_icon;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getPlay_num() {
        return play_num;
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

    public List<PublishBean.MediaBean> getVideo_list() {
        return video_list;
    }

    public List<PublishBean.MediaBean> getImg_list() {
        return img_list;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    /** The author's head frame: url its picture. */
    public static class HeadFrameBean {
        /**
         * Stays null when the answer gives no address, as does the url of TitleListBean.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** One title label of the author: url its picture. */
    public static class TitleListBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
