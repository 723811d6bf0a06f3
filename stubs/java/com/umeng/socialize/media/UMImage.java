// Stand-in for the Umeng share/social SDK (vendor SDK, not served): a picture to share, by its address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
