package com.torvenix.pellanix.appcenter.data.event;

/**
 * Posted when the detail page's header asks to write a comment on the game.
 */
public class PostCommentEvent {
}
