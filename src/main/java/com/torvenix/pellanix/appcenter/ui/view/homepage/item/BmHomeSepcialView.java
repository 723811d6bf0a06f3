package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ImageLoaderUtils;

/** One topic card of the home feed: the topic's background picture with rounded corners. */
public class BmHomeSepcialView extends AppCompatImageView {

    public BmHomeSepcialView(Context context) {
        super(context);
    }

    public BmHomeSepcialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setSepecialImg(String url) {
        ImageLoaderUtils.loadUrlRounded(getContext(), url, this);
    }
}
