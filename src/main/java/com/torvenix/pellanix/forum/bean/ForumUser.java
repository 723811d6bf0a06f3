/*
 * A serializable holder with one public field and no behaviour.
 */
package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/**
 * 论坛用户（版主列表等），头像地址为 new_head_url
 */
public class ForumUser implements Serializable {
    public String new_head_url;
}
