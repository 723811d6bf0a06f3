package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A video of the user's still in review (user_examine_list). */
public class GVAuditBean implements Serializable {
    public String title;
    public String app_name;
    /** The reviewer's note on the result. */
    public String sys_state_prompting;
    public String create_time;
    /** "1" in review, "2" rejected, "3" sent back. */
    public String sys_state;
    public String video_cover_img;

    public String getTitle() {
        return title;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getSys_state_prompting() {
        return sys_state_prompting;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getSys_state() {
        return sys_state;
    }

    public String getVideo_cover_img() {
        return video_cover_img;
    }
}
