package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.util.AttributeSet;

import ui.widget.ProgressButton;

/**
 * The download button of the plugin dialog: a ProgressButton (text over a progress bar that
 * follows the download state).
 */
public class BaseProgressButton extends ProgressButton {

    public BaseProgressButton(Context context) {
        super(context);
    }

    public BaseProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
