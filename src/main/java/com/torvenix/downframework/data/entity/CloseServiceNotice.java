package com.torvenix.downframework.data.entity;

/** Asks the download service to drop its notification: no task is running any more. */
public class CloseServiceNotice {
}
