package app.core.common.base.picker;

/** What the photo picker offers: here, images. */
public final class PhotoSelectorOptions {
    public final String mimeType;

    private PhotoSelectorOptions(String mimeType) {
        this.mimeType = mimeType;
    }

    public static PhotoSelectorOptions ofImage() {
        return new PhotoSelectorOptions("image/*");
    }
}
