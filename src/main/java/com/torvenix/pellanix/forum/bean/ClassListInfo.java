package com.torvenix.pellanix.forum.bean;

/** One post category of a board (bbs_four/class_list); a new post in a board that has some must pick one. */
public class ClassListInfo {
}
