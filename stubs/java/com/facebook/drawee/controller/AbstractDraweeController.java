// Stand-in for Fresco (com.facebook.fresco; its image pipeline needs native libraries, which a JVM
// cannot load): AbstractDraweeController, here the image address and whether animations play.
package com.facebook.drawee.controller;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

public class AbstractDraweeController implements DraweeController {
    private final Uri uri;
    private final boolean autoPlayAnimations;

    public AbstractDraweeController(Uri uri, boolean autoPlayAnimations) {
        this.uri = uri;
        this.autoPlayAnimations = autoPlayAnimations;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isAutoPlayAnimations() {
        return autoPlayAnimations;
    }
}
