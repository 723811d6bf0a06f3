/*
 * Holds one board's id and name as text, both null until set.
 */
package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/**
 * 版块信息（版块列表里的一项）
 */
public class BForumInfo implements Serializable {
    public String id;
    public String name;
}
