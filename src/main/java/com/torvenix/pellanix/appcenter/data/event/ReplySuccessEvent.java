package com.torvenix.pellanix.appcenter.data.event;

/**
 * Posted when a reply to a comment was sent or a reply was removed, so the comment lists reload.
 */
public class ReplySuccessEvent {
}
