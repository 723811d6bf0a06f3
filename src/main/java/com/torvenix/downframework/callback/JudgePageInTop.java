package com.torvenix.downframework.callback;

/** A page that tells whether its list is scrolled to the top. */
public interface JudgePageInTop {
    boolean isLocationTop();
}
