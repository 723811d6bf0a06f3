package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/**
 * 用户称号
 */
public class TitleInfo implements Serializable {
}
