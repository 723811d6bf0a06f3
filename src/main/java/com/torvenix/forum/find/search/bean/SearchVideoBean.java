package com.torvenix.forum.find.search.bean;

/** One video found by the forum search (video/search_video). */
public class SearchVideoBean {
}
