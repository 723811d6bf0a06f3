package app.core.common.ui.widget.photo.event;

/** EventBus event: the picture at this position of a picture grid is to be removed. */
public class PhotoPosition {
    public int position;

    public PhotoPosition(int position) {
        this.position = position;
    }
}
