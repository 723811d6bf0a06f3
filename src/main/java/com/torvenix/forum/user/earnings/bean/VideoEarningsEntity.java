package com.torvenix.forum.user.earnings.bean;

import java.util.List;

/**
 * A page of video earnings: state ("1" = success) and data.list.
 */
public class VideoEarningsEntity {
    private String state;
    private VideoEarningsData data;

    public String getState() {
        return state;
    }

    public VideoEarningsData getData() {
        return data;
    }

    public static class VideoEarningsData {
        private List<VideoEarningsBean> list;

        public List<VideoEarningsBean> getList() {
            return list;
        }
    }

    /** One earning: the beans (dou_num) and when (create_time_str). */
    public static class VideoEarningsBean {
        private String create_time_str;
        private int dou_num;

        public String getCreate_time_str() {
            return create_time_str;
        }

        public int getDou_num() {
            return dou_num;
        }
    }
}
