package com.app.client.config;

/** Constants of the report (举报) pages. */
public final class Constants {
    /** The size of an empty reason list. */
    public static final int MIN_SIZE = 0;

    private Constants() {
    }
}
