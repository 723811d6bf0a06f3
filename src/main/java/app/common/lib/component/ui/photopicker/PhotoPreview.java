package app.common.lib.component.ui.photopicker;

import android.app.Activity;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import app.util.SmartGlideImageLoader;

/**
 * 图片预览: the pictures given (addresses or file paths) full screen, from the one at currentItem.
 */
public final class PhotoPreview {

    private PhotoPreview() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Object> photos = new ArrayList<>();
        private int currentItem;

        public Builder setPhotos(ArrayList<String> photos) {
            this.photos.clear();
            this.photos.addAll(photos);
            return this;
        }

        /** What the preview offers besides looking; the viewer here only shows. */
        public Builder setAction(int action) {
            return this;
        }

        public Builder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public void start(Activity activity) {
            new XPopup.Builder(activity).asImageViewer(null, currentItem, photos, null, new SmartGlideImageLoader()).show();
        }
    }
}
