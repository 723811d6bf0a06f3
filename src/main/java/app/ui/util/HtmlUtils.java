package app.ui.util;

import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import java.util.regex.Pattern;

/**
 * Text helpers: the texts the server sends with HTML markup, and checks of the account texts a
 * user types.
 */
public final class HtmlUtils {
    /** A user name: 6 to 16 letters or digits, starting with a letter. */
    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z][A-Za-z0-9]{5,15}$");

    private HtmlUtils() {
    }

    /** The text with its HTML markup applied (a null text gives empty text). */
    public static Spanned formatHtml(String source) {
        return HtmlCompat.fromHtml(source == null ? "" : source, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** The plain text of an HTML fragment: tags dropped, entities decoded, line breaks kept. */
    public static String toText(String html) {
        return html == null ? "" : org.jsoup.Jsoup.parse(html).wholeText();
    }

    /** A plain text as HTML: its characters that HTML would read as markup escaped, "<br>" line breaks kept. */
    public static String toHtml(String text) {
        if (text == null) {
            return "";
        }
        String[] lines = text.split("<br>", -1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                out.append("<br>");
            }
            out.append(TextUtils.htmlEncode(lines[i]));
        }
        return out.toString();
    }

    /** Whether the text holds a Chinese character (an account name or phone cannot). */
    public static boolean containsChinese(String text) {
        return text != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(text).find();
    }

    public static boolean isValidUsername(String username) {
        return !TextUtils.isEmpty(username) && USERNAME.matcher(username).matches();
    }

    /** The phone number as shown on the account pages: its middle four digits hidden. */
    public static String formatPhone(String phone) {
        return hidePhoneNumber(phone);
    }

    /** The phone number as the find-password page shows it: its middle four digits hidden. */
    public static String formatTel(String phone) {
        return hidePhoneNumber(phone);
    }

    /** A phone number with its middle four digits hidden (138****0001); a short or empty one as given. */
    public static String hidePhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
