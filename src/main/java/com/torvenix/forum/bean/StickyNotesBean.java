package com.torvenix.forum.bean;

/** One post pinned at the top of a board (bbs/getTopPostList). */
public class StickyNotesBean {
}
