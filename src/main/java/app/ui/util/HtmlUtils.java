package app.ui.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of the account texts a user types.
 */
public final class HtmlUtils {
    /** A user name: 6 to 16 letters or digits, starting with a letter. */
    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z][A-Za-z0-9]{5,15}$");

    private HtmlUtils() {
    }

    public static boolean isValidUsername(String username) {
        return !TextUtils.isEmpty(username) && USERNAME.matcher(username).matches();
    }
}
