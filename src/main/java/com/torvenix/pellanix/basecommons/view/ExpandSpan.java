/*
 * Click span that replaces its view's text with a stored spannable; MySpannableTextView attaches
 * it to the full text's tail so a tap shows the cut text again.
 */
package com.torvenix.pellanix.basecommons.view;

import android.os.Handler;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torvenix.pellanix.basecommons.R;

// 点击后把 view 的文本换成 text，稍后恢复原来的点击监听
public final class ExpandSpan extends ClickableSpan {
    public final MySpannableTextView view;
    public final View.OnClickListener clickListener;
    public final SpannableString text;

    public ExpandSpan(MySpannableTextView view, SpannableString text, View.OnClickListener clickListener) {
        this.view = view;
        this.text = text;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        this.view.setText(this.text);
        // Clearing the listener and restoring it after 20 ms through a Handler keeps the span tap
        // from also reaching the view's own click listener; with a null listener nothing is
        // restored.
        this.view.setOnClickListener(null);
        new Handler().postDelayed(() -> {
            if (ExpandSpan.this.clickListener != null) {
                ExpandSpan.this.view.setOnClickListener(ExpandSpan.this.clickListener);
            }
        }, 20);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(this.view.getResources().getColor(R.color.main_color));
        ds.setAntiAlias(true);
        ds.setUnderlineText(false);
    }
}
