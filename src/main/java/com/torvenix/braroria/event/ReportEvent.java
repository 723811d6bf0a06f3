package com.torvenix.braroria.event;

/** Posted when a video was reported. */
public class ReportEvent {
}
