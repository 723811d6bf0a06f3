package com.torvenix.pellanix.webmodule.bean;

/** The content of a web activity (read by the web page). */
public class ActivityContentInfo {
}
