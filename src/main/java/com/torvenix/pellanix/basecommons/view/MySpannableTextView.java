/*
 * Text view that cuts long text to a set number of lines and appends a tappable expand suffix,
 * with a collapse suffix on the full text to go back. limitTextViewString measures the text with a
 * StaticLayout that Companion builds to match the view's settings. It then finds where the line
 * after the limit starts and builds two spannables that point at each other through ExpandSpan and
 * CollapseSpan.
 */
package com.torvenix.pellanix.basecommons.view;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.DensityUtils;

public final class MySpannableTextView extends AppCompatTextView {
    public static final Companion Companion = new Companion();
    /**
     * Number of lines kept visible by the next limitTextViewString call; starts at 2 and is reset
     * to 2 after each call that builds the spans.
     */
    public int maxLine;

    public MySpannableTextView(Context context) {
        super(context, (AttributeSet) null);
        this.maxLine = 2;
    }

    public MySpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxLine = 2;
    }

    public final void limitTextViewString(String textString, int maxFirstShowCharCount, MySpannableTextView textView, View.OnClickListener clickListener) {
        int width;
        if (!(clickListener == null || textView == null)) {
            textView.setOnClickListener(clickListener);
        }
        System.currentTimeMillis();
        int breakPri = -1;
        if (textView == null) {
            return;
        }
        // Before layout the width is 0, so a fixed 300 dp width is used for measuring instead.
        if (textView.getWidth() == 0) {
            Context context = getContext();
            width = DensityUtils.dp2px(context, 300.0f);
        } else {
            width = textView.getWidth();
        }
        int lastCharIndex = getLastCharIndexForLimitTextView(textView, textString, width, this.maxLine);
        // A negative index means the text fits within maxLine lines, so it is shown whole, with no
        // suffix and no movement method.
        if (lastCharIndex < 0) {
            textView.setText(textString);
            return;
        }
        // LinkMovementMethod is what routes taps to the ClickableSpans added below.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (textString.length() > lastCharIndex) {
            if (textString.charAt(lastCharIndex) == 10) {
                breakPri = lastCharIndex;
            } else if (lastCharIndex > 3) {
                breakPri = lastCharIndex - 3;
            }
        }
        if (breakPri == -1) {
            return;
        }
        int e = breakPri;
        String sb = new StringBuilder().append(textString.substring(0, e)).append("...\u5c55\u5f00").toString();
        SpannableString expand_str = new SpannableString(sb);
        SpannableString collapse_str = new SpannableString(new StringBuilder().append(textString).append("  \u6536\u8d77").toString());
        ExpandSpan expandSpan = new ExpandSpan(textView, expand_str, clickListener);
        // Each span covers only the appended
        // tail. Tapping the cut text's tail shows the full text, and tapping the full text's tail
        // shows the cut text again.
        collapse_str.setSpan(expandSpan, textString.length(), collapse_str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CollapseSpan collapseSpan = new CollapseSpan(textView, collapse_str, clickListener);
        expand_str.setSpan(collapseSpan, e, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(expand_str);
        // Resetting maxLine makes a setMaxLine value apply to this call only.
        this.maxLine = 2;
    }

    // 返回第 maxLine2 行起始字符的下标，行数不超过 maxLine2 时返回 -1
    private final int getLastCharIndexForLimitTextView(TextView textView, String content, int width, int maxLine2) {
        StaticLayout staticLayout;
        // The layouts read the view's text, so content is set for measuring and the old text restored.
        CharSequence oldText = textView.getText();
        textView.setText(content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = Companion.builderLayout(textView, width);
        } else {
            staticLayout = Companion.legacyLayout(textView, width);
        }
        textView.setText(oldText);
        StaticLayout staticLayout2 = staticLayout;
        if (staticLayout2.getLineCount() > maxLine2) {
            return staticLayout2.getLineStart(maxLine2);
        }
        return -1;
    }

    public static final class Companion {

        public Companion() {
        }

        private final StaticLayout legacyLayout(TextView textView, int width) {
            // Pre-23 path using the deprecated constructor; it copies the view's paint, spacing,
            // padding and ellipsize so the line breaks match what the view draws.
            return new StaticLayout(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding(), textView.getEllipsize(), width);
        }

        @RequiresApi(api = 23)
        private final StaticLayout builderLayout(TextView textView, int width) {
            // A maxLines of -1 means the view sets no line limit, so it becomes Integer.MAX_VALUE;
            // the builder also copies break strategy and hyphenation, which the legacy path does
            // not set.
            StaticLayout.Builder configurator = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR).setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier()).setIncludePad(textView.getIncludeFontPadding()).setBreakStrategy(textView.getBreakStrategy()).setHyphenationFrequency(textView.getHyphenationFrequency()).setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                configurator.setJustificationMode(textView.getJustificationMode());
            }
            // Ellipsize is copied only when the view has no key listener, that is, when its text
            // is not editable.
            if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
                configurator.setEllipsize(textView.getEllipsize()).setEllipsizedWidth(width);
            }
            return configurator.build();
        }
    }

    public final void setMaxLine(int max) {
        this.maxLine = max;
    }
}
