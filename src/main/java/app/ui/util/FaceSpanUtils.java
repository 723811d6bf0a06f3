/*
 * Turns face tokens ("face" plus one to three digits) into ImageSpans drawn from the resource id
 * that EmojiMap.faceIds holds for the exact token, scaled to a square 1.3 times the TextView's
 * text size. buildFaceSpan spans a new copy of the content, firstFaceImageSpan returns only the
 * first span, and replaceFaceInView spans the view's own text in place. Tokens the map lacks stay
 * plain text. extractPlainText flattens HTML to text, and createTextBitmap draws such text into a
 * bitmap that the two buildTextImageSpan methods wrap in an ImageSpan.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 表情图片spanText工具类
 */
public class FaceSpanUtils {

    /**
     * 解析表情字符
     */
    public static SpannableString buildFaceSpan(Context context, TextView tv, String content) {
        if (context == null) return null;

        SpannableString spString = new SpannableString(content);
        Resources res = context.getResources();
        // The quantifier is greedy and has no word boundary, so "face1234" matches "face123" and
        // leaves "4" as text, while "face" alone never matches.
        Pattern pattern = Pattern.compile("face[0-9]{1,3}");
        Matcher matcher = pattern.matcher(spString);
        while (matcher.find()) {
            String key = matcher.group();
            int start = matcher.start();
            Integer imgResId = EmojiMap.faceIds.get(key);

            if (imgResId != null) {
                // The cast binds to getTextSize before the multiply, so the size is truncated
                // first and the rest is integer math: 40.7f becomes 40, then 40 * 13 / 10 = 52
                // pixels.
                int size = (int) tv.getTextSize() * 13 / 10;
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgResId);
                Bitmap imgBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);//设置图像宽高

                ImageSpan span = new ImageSpan(context, imgBitmap);
                // Exclusive edges mean text inserted right before or after the token is not drawn
                // as part of the image.
                spString.setSpan(span, start, start + key.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);

            }

        }
        return spString;
    }

    /**
     * Matches like buildFaceSpan but stops at the first token the map knows and returns its span
     * alone; the content is not changed, and the result is null for a null context or when no
     * token maps to an image.
     */
    public static ImageSpan firstFaceImageSpan(Context context, TextView tv, String content) {
        if (context == null) return null;

        SpannableString spString = new SpannableString(content);
        Resources res = context.getResources();
        Pattern pattern = Pattern.compile("face[0-9]{1,3}");
        Matcher matcher = pattern.matcher(spString);
        while (matcher.find()) {
            String key = matcher.group();
            matcher.start();
            Integer imgResId = EmojiMap.faceIds.get(key);

            if (imgResId != null) {
                int size = (int) tv.getTextSize() * 13 / 10;
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgResId);
                Bitmap imgBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);//设置图像宽高

                ImageSpan span = new ImageSpan(context, imgBitmap);
                return span;
            }
        }

        return null;
    }

    /**
     * Draws the plain text of the HTML in grey at the view's text size as one image; returns null
     * for a null context or empty text, which also keeps createTextBitmap from a zero width.
     */
    public static ImageSpan buildTextImageSpan(Context context, TextView tv, String content) {
        if (context == null) return null;

        String extractStr = extractPlainText(content);
        if (!TextUtils.isEmpty(extractStr)) {
            Bitmap bitmap = createTextBitmap(tv.getTextSize(), extractStr, Color.parseColor("#909090"));
            return new ImageSpan(context, bitmap);
        }

        return null;
    }


    /**
     * Same as buildTextImageSpan, but the text is drawn in white.
     */
    public static ImageSpan buildTextImageSpanWhite(Context context, TextView tv, String content) {
        if (context == null) return null;

        if (!TextUtils.isEmpty(extractPlainText(content))) {
            Bitmap bitmap = createTextBitmap(tv.getTextSize(), extractPlainText(content), Color.WHITE);
            return new ImageSpan(context, bitmap);
        }

        return null;
    }

    /**
     * 替换表情文本至TextView
     */
    public static void replaceFaceInView(Context context, String str, TextView tv) {
        if (context == null) return;
        // The spans go onto the view's current text object itself, so that text must already be a
        // Spannable; the str argument is not read.
        Spannable spannable = (Spannable) tv.getText();

        // Matching runs on a plain copy with the same characters, so each match offset is also
        // valid in spannable.
        SpannableString spString = new SpannableString(spannable.toString());
        Resources res = context.getResources();
        Pattern pattern = Pattern.compile("face[0-9]{1,3}");
        Matcher matcher = pattern.matcher(spString);
        while (matcher.find()) {
            String key = matcher.group();
            int start = matcher.start();

            Integer imgResId = EmojiMap.faceIds.get(key);
            if (imgResId != null) {
                int end = start + key.length();
                int size = (int) tv.getTextSize() * 13 / 10;
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgResId);
                Bitmap imgBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);//设置图像宽高
                ImageSpan span = new ImageSpan(context, imgBitmap);

                spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        tv.setText(spannable);
    }

    public static String extractPlainText(String html) {

        Document document = Jsoup.parse(html);
        document.outputSettings().prettyPrint(false);

        // Any other img, or one whose name attribute is empty, stays in place and adds no text.
        for (Element el : document.getElementsByTag("img")) {
            String dataType = el.attr("data-type").trim();
            if (dataType.equals("bbcode-app")) {
                String appName = el.attr("data-app-name");

                if (!TextUtils.isEmpty(appName)) {
                    el.after("{{ " + appName + " }}");
                    el.remove();
                }
            } else if (dataType.equals("bbcode-post")) {
                String appName = el.attr("data-post-name");
                if (!TextUtils.isEmpty(appName)) {
                    el.after("# " + appName + " #");
                    el.remove();
                }
            } else if (dataType.equals("bbcode-user")) {
                String appName = el.attr("data-user-name");

                if (!TextUtils.isEmpty(appName)) {
                    el.after("@" + appName);
                    el.remove();
                }
            }
        }

        String plainText = document.getElementsByTag("body").get(0).text();

        // Removes any literal "<img>" that survives as text content.
        return plainText.replaceAll("<img>", "");
    }

    /**
     * 创建文字类型的bitmap
     */
    public static Bitmap createTextBitmap(float textSize, String text, int color) {

        Paint paint = new Paint();
        // 设置文本的大小
        paint.setTextSize(textSize);
        // 设置paint的对齐方式为居左
        paint.setTextAlign(Paint.Align.LEFT);
        // 设置文本的颜色
        paint.setColor(color);

        // 获取文本基准线的位置
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // Ascent is negative, so this is the full line height: an ascent of -38 and a descent of
        // 10 give 48.
        int height = fm.descent - fm.ascent;
        // An empty text gives width 0, and createBitmap throws for a zero width. Callers check for
        // empty text first.
        int width = (int) (paint.measureText(text));

        // 创建一个画布
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // The baseline is placed at leading - ascent, for example 0 - (-38) = 38, so the tallest
        // glyphs reach the top edge when leading is 0.
        Canvas canvas = new Canvas(bitmap);
        // 并将文本绘制在上面
        canvas.drawText(text, 0, fm.leading - fm.ascent, paint);
        // 保存画布状态
        canvas.save();

        return bitmap;
    }

}
