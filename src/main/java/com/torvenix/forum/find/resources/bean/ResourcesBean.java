package com.torvenix.forum.find.resources.bean;

/** The community's selected resources (bbs/selected_list). */
public class ResourcesBean {
}
