package com.torvenix.pellanix.common;

/** Counts the screens compare with: none, one. */
public final class Constant {
    public static final int ZERO = 0;
    public static final int ONE = 1;

    private Constant() {
    }
}
