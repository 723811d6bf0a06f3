package com.torvenix.braroria.bean;

import android.graphics.Bitmap;

/** A frame of a local video shown in the cover picker: a thumbnail file or a decoded bitmap. */
public class BitmapEntity {
    public String uri_thumb;
    public Bitmap bitmap;

    public String getUri_thumb() {
        return uri_thumb;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
