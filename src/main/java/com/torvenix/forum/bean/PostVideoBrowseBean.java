package com.torvenix.forum.bean;

/** The answer of recording a post or video view (callers do not read it). */
public class PostVideoBrowseBean {
}
