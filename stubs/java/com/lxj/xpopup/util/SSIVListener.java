// Stand-in for XPopup 2.x (com.lxj.xpopup, not served): SSIVListener, the image-event listener the
// big-image viewer puts on a SubsamplingScaleImageView.
package com.lxj.xpopup.util;

import android.graphics.PointF;
import android.view.View;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class SSIVListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    private final SubsamplingScaleImageView view;
    private final ProgressBar progressBar;
    private final int errorImage;
    private final boolean longImage;

    public SSIVListener(SubsamplingScaleImageView view, ProgressBar progressBar, int errorImage, boolean longImage, File file) {
        this.view = view;
        this.progressBar = progressBar;
        this.errorImage = errorImage;
        this.longImage = longImage;
    }

    /** Loaded: the progress bar goes; a long image starts at its top, filling the width. */
    @Override
    public void onReady() {
        progressBar.setVisibility(View.GONE);
        if (longImage && view.getSWidth() > 0) {
            float scale = view.getWidth() / (float) view.getSWidth();
            view.setScaleAndCenter(scale, new PointF(view.getSWidth() / 2f, 0f));
        }
    }

    /** Failed: the progress bar goes and the error image shows. */
    @Override
    public void onImageLoadError(Exception e) {
        progressBar.setVisibility(View.GONE);
        if (errorImage != 0) {
            view.setImage(ImageSource.resource(errorImage));
        }
    }
}
