package com.torvenix.forum.base;

/** The presenter side of a forum contract. */
public interface BasePresenter {
}
