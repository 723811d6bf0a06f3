package com.torvenix.pellanix.usercenter.bean;

/** The user's task-centre summary (no field of it is read). */
public class TaskCenterInfo {
}
