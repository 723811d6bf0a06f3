package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children out left to right on as many lines as they need (tags, keywords): the flow
 * layout without FlowLineNewLinLayout's two-line cap.
 */
public class FlowLineLayout extends FlowLineNewLinLayout {

    public FlowLineLayout(Context context) {
        this(context, null);
    }

    public FlowLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNoMaxLines(true);
    }
}
