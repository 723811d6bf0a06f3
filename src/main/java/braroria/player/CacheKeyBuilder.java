package braroria.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the short-video player; the cache key of a video is the MD5 of its address.
 */
public final class CacheKeyBuilder {

    private CacheKeyBuilder() {
    }

    public static String build(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(String.valueOf(url).hashCode());
        }
    }

    /** A count as the lists show it: under 10000 the number, else in units of 10000 with one decimal and "w" (12345 gives 1.2w). */
    public static String formatCount(float count) {
        return count < 10000 ? String.valueOf((int) count) : String.format("%.1f", (double) (count / 10000)) + "w";
    }

    public static int screenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Whether the system shows a navigation bar. */
    public static boolean hasNavigationBar() {
        android.content.res.Resources res = android.content.res.Resources.getSystem();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }
}
