package com.torvenix.pellanix.appcenter.data.event;

/** Asks the rank screens to load their tabs again. */
public class RefreshRankEvent {
}
