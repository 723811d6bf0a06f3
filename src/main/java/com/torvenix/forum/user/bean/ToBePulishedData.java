package com.torvenix.forum.user.bean;

/**
 * One of the user's submissions waiting to be published (a post, comment or video) with its
 * audit state ("0" in review, "1" passed, "2" refused, "3" refused but editable).
 */
public class ToBePulishedData {
    private String title;
    private String forum_name;
    private String audit_explain;
    private String create_time;
    private String audit_state;
    private String audit_tips;
    private String target_type;
    private MediaData video_data;
    private MediaData img_data;

    public String getTitle() {
        return title;
    }

    public String getForum_name() {
        return forum_name;
    }

    public String getAudit_explain() {
        return audit_explain;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public String getAudit_tips() {
        return audit_tips;
    }

    public String getTarget_type() {
        return target_type;
    }

    public MediaData getVideo_data() {
        return video_data;
    }

    public MediaData getImg_data() {
        return img_data;
    }

    /** A video (video_url and its cover img_url) or a picture (img_url). */
    public static class MediaData {
        private String video_url;
        private String img_url;

        public String getVideo_url() {
            return video_url;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
