// Stand-in for XPopup 2.x (com.lxj.xpopup, not served): ImageDownloadTarget, a Glide target for a downloaded image file; loaders subclass it.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class ImageDownloadTarget extends CustomTarget<File> {
    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
