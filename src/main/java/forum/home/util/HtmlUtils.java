/*
 * Turns HTML strings into styled text whose images are shrunk to nothing and whose links can be
 * removed. fromHtml parses the source with the Html.fromHtml overload suited to the API level and
 * gives every image a placeholder drawable. stripLinks copies the result and removes each URLSpan,
 * and fromHtmlStripped chains the two. Empty or null input yields null all the way through.
 */
package forum.home.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

import com.torvenix.pellanix.forum.R;

/**
 * Html处理工具类
 */
public class HtmlUtils {

    /**
     * 去除超链接
     *
     * @param html html
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder stripLinks(Spanned html) {
        // Null passes straight through, so fromHtmlStripped returns null for an empty source.
        if (html == null)
            return null;
        // Working on a copy leaves the given Spanned untouched. The link text stays in place and
        // only its span is removed.
        SpannableStringBuilder ssb = new SpannableStringBuilder(html);
        int length = ssb.length();
        URLSpan[] spans = ssb.getSpans(0, length, URLSpan.class);
        if (spans != null && spans.length > 0) {
            for (URLSpan span : spans) {
                int start = ssb.getSpanStart(span);
                int end = ssb.getSpanEnd(span);
                int flags = ssb.getSpanFlags(span);
                ssb.removeSpan(span);
            }
        }
        return ssb;
    }

    public static SpannableStringBuilder fromHtmlStripped(Context context, String source) {
        Spanned html = fromHtml(context, source);
        return stripLinks(html);
    }

    public static Spanned fromHtml(Context context, String source) {
        if (TextUtils.isEmpty(source))
            return null;
        // FROM_HTML_MODE_LEGACY matches the block spacing of the older overload used below Android
        // N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // Each image ignores its src and gets the same placeholder, whose zero bounds
                    // make it take no space in the text.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.default_icon);
                    // 自定义图片的显示大小
                    drawable.setBounds(0, 0, 0, 0);
                    return drawable;
                }
            }, null);
        } else {
            return Html.fromHtml(source, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.default_icon);
                    // 自定义图片的显示大小
                    drawable.setBounds(0, 0, 0, 0);
                    return drawable;
                }
            }, null);
        }
    }
}
