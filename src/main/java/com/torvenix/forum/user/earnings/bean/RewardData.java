package com.torvenix.forum.user.earnings.bean;

import java.util.List;

/**
 * A page of tip records (income or expenses): state ("1" = success) and the records.
 */
public class RewardData {
    private String state;
    private List<RewardBean> data;

    public String getState() {
        return state;
    }

    public List<RewardBean> getData() {
        return data;
    }

    /**
     * One tip: who, how many beans, the words and what was tipped (state "0" post, "1"/"2"
     * comment or reply, "3"-"5" video; target_id its id).
     */
    public static class RewardBean {
        private String state;
        private String target_id;
        private String user_nick;
        private String user_icon;
        private String reward_words;
        private String create_time;
        private String title;
        private int dou_num;

        public String getState() {
            return state;
        }

        public String getTarget_id() {
            return target_id;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getReward_words() {
            return reward_words;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public int getDou_num() {
            return dou_num;
        }
    }
}
