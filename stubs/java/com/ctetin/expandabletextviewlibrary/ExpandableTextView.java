// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served): the app only
// places it in layouts and sets its text, so it is a plain text view here (no fold/unfold link).
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
