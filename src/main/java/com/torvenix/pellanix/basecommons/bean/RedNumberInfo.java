package com.torvenix.pellanix.basecommons.bean;

/** The unread number of a menu function (read by the mine page). */
public class RedNumberInfo {
}
