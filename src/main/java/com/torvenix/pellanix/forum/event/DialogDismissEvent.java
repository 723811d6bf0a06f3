package com.torvenix.pellanix.forum.event;

/**
 * Posted when the user switches tabs of a list screen: pop-ups opened from the page (filters,
 * size choices) close.
 */
public class DialogDismissEvent {
}
