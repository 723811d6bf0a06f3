package com.torvenix.pellanix.basecommons.widget.guide;

import android.app.Activity;
import android.view.View;

/** The novice guides of the screens. */
public final class SlidingGuideProvider {
    private SlidingGuideProvider() {
    }

    /**
     * The rebate form's guide: the rebate date and the rebate amount highlighted in the given
     * shape (SlidingGuide.SHAPE_*), each with its guide picture.
     */
    public static SlidingGuide provideSlidingGuideRebate(Activity activity, View timeView, View sumView,
            int timePictureRes, int sumPictureRes, int shape) {
        return new SlidingGuide(activity, shape)
                .addHighlight(timeView, timePictureRes)
                .addHighlight(sumView, sumPictureRes);
    }
}
