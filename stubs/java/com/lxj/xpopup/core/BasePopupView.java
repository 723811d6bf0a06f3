// Stand-in for XPopup 2.x (com.lxj.xpopup, not served): BasePopupView, a popup shown over the current screen (here in a full-screen transparent
// dialog) until dismissed.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private Dialog mDialog;
    private boolean mContentCreated;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Builds the popup's views (once, on first show). */
    protected abstract void onCreate();

    public BasePopupView show() {
        if (mDialog != null && mDialog.isShowing()) {
            return this;
        }
        if (!mContentCreated) {
            mContentCreated = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The dialog shows at once with no animation or dimmed background. XPopup animates its
        // popups in and, by default, darkens the screen behind them.
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
