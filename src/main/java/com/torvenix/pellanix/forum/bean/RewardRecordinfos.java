/*
 * A serializable record of one tip: who gave it, how many beans as an int, and the server's time
 * string.
 */
package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/**
 * 打赏记录里的一位打赏人，头像地址为 new_head_url
 */
public class RewardRecordinfos implements Serializable {
    public String new_head_url;
    public String user_nick;
    public int bamen_dou;
    public String create_time;
}
