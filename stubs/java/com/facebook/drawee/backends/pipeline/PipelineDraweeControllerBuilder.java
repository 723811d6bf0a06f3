// Stand-in for Fresco (com.facebook.fresco; its image pipeline needs native libraries, which a JVM
// cannot load): PipelineDraweeControllerBuilder.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;

public class PipelineDraweeControllerBuilder {
    private Uri uri;
    private boolean autoPlayAnimations;

    PipelineDraweeControllerBuilder() {
    }

    public PipelineDraweeControllerBuilder setUri(String uriString) {
        uri = uriString == null || uriString.isEmpty() ? null : Uri.parse(uriString);
        return this;
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlayAnimations) {
        this.autoPlayAnimations = autoPlayAnimations;
        return this;
    }

    /**
     * Fresco's controller fetches the image through its pipeline; this one only holds the URI and
     * the autoplay flag, and the stub SimpleDraweeView loads them with Glide.
     */
    public AbstractDraweeController build() {
        return new AbstractDraweeController(uri, autoPlayAnimations);
    }
}
