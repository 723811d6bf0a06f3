package app.core.common.base.picker.internal.entity;

/** Whether the picker's camera shot goes to public storage, and the file provider it is shared through. */
public final class CaptureConfig {
    public final boolean isPublic;
    public final String authority;

    public CaptureConfig(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
