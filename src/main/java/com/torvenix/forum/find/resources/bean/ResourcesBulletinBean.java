package com.torvenix.forum.find.resources.bean;

/** One bulletin over the selected resources (bbs_two/selected_detail.action). */
public class ResourcesBulletinBean {
}
