package com.torvenix.forum.find.game.bean;

/** One item of the community's games feed (bbs_four/discovery_interface_list). */
public class GameBean {
}
