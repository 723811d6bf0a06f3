package com.torvenix.braroria.event;

/** Posted when the user follows or unfollows an author. */
public class GVGzEvent {
}
