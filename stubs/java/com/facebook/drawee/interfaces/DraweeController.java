// Stand-in for Fresco (com.facebook.fresco; its image pipeline needs native libraries, which a JVM
// cannot load): DraweeController, what a SimpleDraweeView shows.
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
