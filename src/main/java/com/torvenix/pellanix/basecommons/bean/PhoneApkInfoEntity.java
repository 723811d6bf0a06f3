package com.torvenix.pellanix.basecommons.bean;

import android.graphics.drawable.Drawable;

/** An app found on the phone, with its icon and the URL the icon was uploaded to. */
public class PhoneApkInfoEntity {
    public transient Drawable icon;
    public String imageUrl;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
