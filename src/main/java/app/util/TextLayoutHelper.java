/*
 * Counts how many lines a TextView's text takes at a given width by building a StaticLayout with
 * the view's paint, spacing, padding and ellipsize settings. countVisibleLines subtracts compound
 * padding, uses the builder on API 23 and up or the constructor below that, then caps the result
 * at maxLines.
 */
package app.util;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class TextLayoutHelper {

    /**
     * The constructor path passes contentWidth as both layout width and ellipsized width. It does
     * not apply max lines, break strategy or hyphenation.
     */
    public static StaticLayout createStaticLayout(TextView tv, int contentWidth) {
        return new StaticLayout(
                tv.getText(),
                0,
                tv.getText().length(),
                tv.getPaint(),
                contentWidth,
                Layout.Alignment.ALIGN_NORMAL,
                tv.getLineSpacingMultiplier(),
                tv.getLineSpacingExtra(),
                tv.getIncludeFontPadding(),
                tv.getEllipsize(),
                contentWidth
        );
    }

    @RequiresApi(api = 23)
    public static StaticLayout createLayoutViaBuilder(TextView tv, int contentWidth) {
        // A maxLines of -1 means no limit and is mapped to Integer.MAX_VALUE, so the builder
        // applies no cap.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(tv.getText(), 0,
                        tv.getText().length(), tv.getPaint(), contentWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .setBreakStrategy(tv.getBreakStrategy())
                .setHyphenationFrequency(tv.getHyphenationFrequency())
                .setMaxLines(tv.getMaxLines() == -1 ? Integer.MAX_VALUE : tv.getMaxLines());
        // getJustificationMode and setJustificationMode exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(tv.getJustificationMode());
        }
        // Ellipsizing is applied only when the text has no key listener, that is, when it is not
        // editable.
        if (tv.getEllipsize() != null && tv.getKeyListener() == null) {
            builder.setEllipsize(tv.getEllipsize()).setEllipsizedWidth(contentWidth);
        }
        return builder.build();
    }

    public static int countVisibleLines(TextView tv, int maxWidth) {
        // Example: maxWidth 500 with compound paddings 16 and 24 leaves 460 for the text.
        int availableWidth = maxWidth - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight();
        StaticLayout layout = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? createLayoutViaBuilder(tv, availableWidth)
                : createStaticLayout(tv, availableWidth);
        int actualLineCount = layout.getLineCount();
        int maxLines = tv.getMaxLines();
        // Caps the count at getMaxLines(). For example, 7 laid-out lines with maxLines 3 gives 3.
        // With no line limit (-1) the laid-out count is returned.
        return maxLines < 0 || maxLines > actualLineCount ? actualLineCount : maxLines;
    }
}
