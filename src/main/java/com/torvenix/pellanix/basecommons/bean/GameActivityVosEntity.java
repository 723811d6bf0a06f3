package com.torvenix.pellanix.basecommons.bean;

/** The activities of a game (kept for the detail page). */
public class GameActivityVosEntity {
}
