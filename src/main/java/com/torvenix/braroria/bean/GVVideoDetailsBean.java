/*
 * Carries the details of one video as public fields with getters. Only like_num, comment_num and
 * is_praise also have setters, so those three are the values written back into a loaded object.
 * The author's badges use the nested TitleInfosBean.
 */
package com.torvenix.braroria.bean;

import java.io.Serializable;
import java.util.List;

/** The details of one video (video_details). */
public class GVVideoDetailsBean implements Serializable {
    public int id;
    public String title;
    public String video_url;
    public String video_cover_img;
    public String create_time;
    public String video_user_id;
    public String video_user_nick;
    public String video_head_url;
    public int like_num;
    public int comment_num;
    /**
     * Text, unlike the int like_num and comment_num, so it must be parsed before any arithmetic.
     */
    public String share_num;
    /** "1" when the signed-in user likes the video. */
    public String is_praise;
    public String is_follow;
    public String app_id;
    public String app_name;
    /** The author's title badges. */
    public List<TitleInfosBean> title_infos;

    public int getId() {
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

    public String getCreate_time() {
        return create_time;
    }

    public String getVideo_user_id() {
        return video_user_id;
    }

    public String getVideo_user_nick() {
        return video_user_nick;
    }

    public String getVideo_head_url() {
        return video_head_url;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * Changes only the count; is_praise is left as it was, so a caller that flips a like sets
     * both.
     */
    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    /**
     * Replaces the count outright rather than adding to it, so the caller passes the new total.
     */
    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public List<TitleInfosBean> getTitle_infos() {
        return title_infos;
    }

    /**
     * Has the same single url field as GVTitleInfos and TitleInfos but is a separate type, so a
     * List of it cannot be passed where a list of those is expected.
     */
    public static class TitleInfosBean implements Serializable {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
