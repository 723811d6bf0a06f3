package com.torvenix.pellanix.basecommons.event;

/** Posted when the newcomer's welfare dialog is done with. */
public class NewbieWelfareEvent {
}
