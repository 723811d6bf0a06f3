package com.torvenix.braroria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The tipping panel of a video (give_bamen_dou_ui): the signed-in user's coins, the amounts to
 * choose from, and the coins and tippers the video has had.
 */
public class GVShangData implements Serializable {
    public int bamen_dou;
    public List<Integer> amounts;
    public int reward_num;
    public int reward_user_num;

    public int getBamen_dou() {
        return bamen_dou;
    }

    public List<Integer> getAmounts() {
        return amounts;
    }

    public int getReward_num() {
        return reward_num;
    }

    public int getReward_user_num() {
        return reward_user_num;
    }
}
