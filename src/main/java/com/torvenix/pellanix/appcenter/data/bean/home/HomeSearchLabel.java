package com.torvenix.pellanix.appcenter.data.bean.home;

/** A label offered while typing a search (read by the search page). */
public class HomeSearchLabel {
}
