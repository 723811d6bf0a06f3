package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** The answer of a tip (beans given to a post or reply): state ("1" = success) and msg. */
public class RewardBean implements Serializable {
    public String state;
    public String msg;
}
