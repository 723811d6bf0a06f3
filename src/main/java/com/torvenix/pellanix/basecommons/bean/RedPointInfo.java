package com.torvenix.pellanix.basecommons.bean;

/** The red point of a menu function (read by the mine page). */
public class RedPointInfo {
}
