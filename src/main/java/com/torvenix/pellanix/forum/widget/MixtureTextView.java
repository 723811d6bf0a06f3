package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title that runs on after the views it holds (a post's badges: top, essence, deleted): the
 * badges laid out in the XML come first, the text set here follows them.
 */
public class MixtureTextView extends LinearLayout {

    private TextView textView;

    public MixtureTextView(Context context) {
        this(context, null);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setText(CharSequence text) {
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setTextSize(15);
            textView.setMaxLines(2);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        textView.setText(text);
    }
}
