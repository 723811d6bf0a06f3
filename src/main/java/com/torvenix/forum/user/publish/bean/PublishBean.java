package com.torvenix.forum.user.publish.bean;

import java.util.List;

/**
 * One item of a user's published list (bbs_four/user_release_data): state "1" a video, "2" a post
 * in a board (forum_name); target_id is the video or post. playing and videoStartTime are kept by
 * the list while the item's video plays inline.
 */
public class PublishBean {
    private String state;
    private String target_id;
    private String title;
    private String introduction;
    private String forum_name;
    private String create_time;
    private int browse_num;
    private int praise_num;
    private int reply_num;
    private String is_praise;
    private String post_share_url;
    private List<MediaBean> video_list;
    private List<MediaBean> img_list;
    private transient boolean playing;
    private transient long videoStartTime;

    public String getState() {
        return state;
    }

    public String getTarget_id() {
        return target_id;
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

    public String getCreate_time() {
        return create_time;
    }

    public int getBrowse_num() {
        return browse_num;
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

    public String getPost_share_url() {
        return post_share_url;
    }

    public List<MediaBean> getVideo_list() {
        return video_list;
    }

    public List<MediaBean> getImg_list() {
        return img_list;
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

    /**
     * A picture or a video of the item: img_url is the picture (a video's cover), img_weight and
     * img_height its size in pixels.
     */
    public static class MediaBean {
        private String img_url;
        private String img_weight;
        private String img_height;
        private String video_url;

        public String getImg_url() {
            return img_url;
        }

        public String getImg_weight() {
            return img_weight;
        }

        public String getImg_height() {
            return img_height;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
