package com.torvenix.braroria.event;

/** Posted when a video's comments changed. */
public class RefreshCommentEvent {
}
