package com.torvenix.pellanix.basecommons.eventbus;

/** Asks the home page to load the newcomer's welfare float ball. */
public class NewbiesWelfareEvent {
}
