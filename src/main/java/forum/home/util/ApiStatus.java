package forum.home.util;

/**
 * The state values of the forum server's answers (state "1" is success).
 */
public final class ApiStatus {
    public static final String SUCCESS = "1";

    private ApiStatus() {
    }
}
