// Stand-in for XPopup 2.x (com.lxj.xpopup, not served): XPopupImageLoader, how the image viewer loads its images (the app supplies it).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageLoader {
    /** Returns the view that shows image uri at position (progressBar shows while it loads). */
    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar);

    /** Loads a quick preview into snapshot (srcView: the thumbnail that was tapped, if any). */
    void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView);

    File getImageFile(Context context, Object uri);
}
