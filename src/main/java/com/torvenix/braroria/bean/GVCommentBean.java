package com.torvenix.braroria.bean;

import java.io.Serializable;

/** One of the user's own comments (user_comment_list): the comment and the video it is under. */
public class GVCommentBean implements Serializable {
    public String video_id;
    public String video_title;
    public String video_cover_img;
    public String content;
    public String create_time;

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getVideo_cover_img() {
        return video_cover_img;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
