package app.ui.util;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Text helpers for the texts the server sends with HTML markup.
 */
public final class HtmlUtils {

    private HtmlUtils() {
    }

    /** The text with its HTML markup applied (a null text gives empty text). */
    public static Spanned formatHtml(String source) {
        return HtmlCompat.fromHtml(source == null ? "" : source, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
