/*
 * Adds no behavior of its own to AssNineGridView: each of the three constructors hands its
 * arguments straight to the matching parent constructor, so comment pictures get a type of their
 * own.
 */
package com.torvenix.pellanix.forum.widget.assninegridview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The nine-grid of a comment's pictures.
 */
public class CommentAssNineGridView extends AssNineGridView {

    public CommentAssNineGridView(Context context) {
        super(context);
    }

    public CommentAssNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentAssNineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
