package com.torvenix.forum.bean;

/** The answer of the forum's tab list (bbs_four/tabs_data); no caller reads it. */
public class TabIndexData {
}
