package com.torvenix.pellanix.forum.interfaces;

/** A picture shown in a pattern (image grid) list; image_url is where it loads from. */
public interface PatternEntity {
    String getImage_url();
}
