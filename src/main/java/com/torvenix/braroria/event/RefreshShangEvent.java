package com.torvenix.braroria.event;

/** Posted when a video got a reward (tip). */
public class RefreshShangEvent {
}
