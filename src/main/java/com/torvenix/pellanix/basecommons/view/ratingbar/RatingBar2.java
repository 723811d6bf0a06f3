/*
 * Read-only five-star rating in the platform's small rating style. The constructor fixes five
 * stars, half-star steps and indicator mode so that touches cannot change it.
 */
package com.torvenix.pellanix.basecommons.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Five stars showing a score; not changed by touch.
 */
public class RatingBar2 extends AppCompatRatingBar {

    public RatingBar2(Context context) {
        this(context, null);
    }

    public RatingBar2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public RatingBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumStars(5);
        // With half-star steps the rating is rounded, e.g. 3.7 shows as 3.5 (3.7 times 2 rounds to
        // 7 of 10 steps).
        setStepSize(0.5f);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
