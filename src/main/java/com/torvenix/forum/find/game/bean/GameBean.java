/*
 * Carries one games-feed row as filled from outside. The answer's fields have only getters, except
 * praise_num and is_praise, whose setters let a like show without a reload. playing and
 * videoStartTime are the list's own playback state, changed through their setters and marked
 * transient, so Java serialization and any serializer that honors the modifier leaves them out.
 */
package com.torvenix.forum.find.game.bean;

import com.torvenix.forum.user.publish.bean.PublishBean;

import java.util.List;

/**
 * One item of the community's games feed (bbs_four/discovery_interface_list): a post (state "2") or
 * video (state "1") with its author, board or game, plays, likes and replies. playing and
 * videoStartTime are kept by the list while its video plays inline.
 */
public class GameBean {
    /**
     * Text, not a number, so compare it as a string; for example "2" marks a post.
     */
    private String state;
    private String target_id;
    private String user_id;
    private String user_nick;
    private String user_head_url;
    private int dou_num;
    private String title;
    private String introduction;
    private String forum_id;
    private String forum_name;
    private String forum_icon;
    private String create_time;
    private int play_num;
    private int praise_num;
    private int reply_num;
    /**
     * A text flag kept beside praise_num. Change both through their setters so the count and state
     * agree.
     */
    private String is_praise;
    /**
     * Three separate share addresses; this class does not choose among them.
     */
    private String share_url;
    private String post_share_url;
    private String video_share_url;
    /**
     * Both media lists reuse PublishBean's media type and stay null when the answer has none.
     */
    private List<PublishBean.MediaBean> video_list;
    private List<PublishBean.MediaBean> img_list;
    /**
     * false until the list sets it through setPlaying.
     */
    private transient boolean playing;
    /**
     * 0 until setVideoStartTime is called.
     */
    private transient long videoStartTime;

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

    public int getDou_num() {
        return dou_num;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getForum_id() {
        return forum_id;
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

    public String getShare_url() {
        return share_url;
    }

    public String getPost_share_url() {
        return post_share_url;
    }

    public String getVideo_share_url() {
        return video_share_url;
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
