package com.torvenix.pellanix.basecommons.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The download-manager entry icon of the top bars; the download state helpers show, hide and
 * animate it as a plain view.
 */
public class CustomLottieView extends AppCompatImageView {

    public CustomLottieView(Context context) {
        super(context);
    }

    public CustomLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
