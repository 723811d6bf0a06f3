package com.torvenix.forum.find.search.bean;

/** One post found by the forum search (bbs/search_post_list). */
public class SearchPostBean {
}
