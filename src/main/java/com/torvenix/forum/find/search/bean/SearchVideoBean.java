package com.torvenix.forum.find.search.bean;

import java.util.List;

/**
 * One video found by the forum search (video/search_video): its title, cover, size and address, its
 * uploader (head frame, title labels), tips, plays, likes (is_praise "1" liked), comments and share
 * address (jump_rule). playing and videoStartTime are kept by the list while it plays inline.
 */
public class SearchVideoBean {
    private long id;
    private String title;
    private String video_url;
    private String video_cover_img;
    private String width;
    private String height;
    private String video_user_nick;
    private String video_head_url;
    private UrlBean head_frame;
    private List<TitleInfosBean> title_infos;
    private int bm_dou_num;
    private String create_time;
    private int play_num;
    private int like_num;
    private String is_praise;
    private int comment_num;
    private String jump_rule;
    private transient boolean playing;
    private transient long videoStartTime;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_cover_img() {
        return video_cover_img;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getVideo_user_nick() {
        return video_user_nick;
    }

    public String getVideo_head_url() {
        return video_head_url;
    }

    public UrlBean getHead_frame() {
        return head_frame;
    }

    public List<TitleInfosBean> getTitle_infos() {
        return title_infos;
    }

    public int getBm_dou_num() {
        return bm_dou_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getPlay_num() {
        return play_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getJump_rule() {
        return jump_rule;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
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

    /** A picture by its address (the uploader's head frame). */
    public static class UrlBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** One title label of the uploader. */
    public static class TitleInfosBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
