/*
 * Constant key names for a share's id, image, content, title and URL; nothing in this class reads
 * them.
 */
package app.ui.util;

public class ShareKeys {
    public static final String SHARE_ID = "share_id";
    public static final String SHARE_IMG = "share_img";
    public static final String SHARE_CONTENT = "share_content";
    public static final String SHARE_TITLE  = "share_title";
    public static final String SHARE_URL = "share_url";
}
