package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/**
 * Whether a post or reply can be tipped (state "1" = yes, msg), with the user's bean balance and the
 * amounts to choose from.
 */
public class RewardBean implements Serializable {
    public String state;
    public String msg;
    public RewardData data;

    public static class RewardData implements Serializable {
        /** The signed-in user's beans. */
        public int bamen_dou;
        /** The amounts one can give. */
        public java.util.List<Integer> give_list;
    }
}
