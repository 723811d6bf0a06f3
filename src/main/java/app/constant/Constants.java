package app.constant;

/** The follow state of a video's uploader, as the feeds' beans carry it (is_follow). */
public final class Constants {
    public static final String FOLLOWED = "1";
    public static final String UNFOLLOWED = "0";

    private Constants() {
    }
}
