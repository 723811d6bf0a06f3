// Stand-in for Fresco (com.facebook.fresco; its image pipeline needs native libraries, which a JVM
// cannot load): Fresco's entry point. Images are loaded by Glide (served) instead; nothing needs
// initialising.
package com.facebook.drawee.backends.pipeline;

public class Fresco {
    private Fresco() {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
