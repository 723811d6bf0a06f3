package com.torvenix.pellanix.basecommons.viewmodel;

import android.view.View;

/**
 * The click handler a screen hands to its layout (the layout's "handler" variable): the bound
 * views call onClick with themselves.
 */
public interface ClickHandler extends View.OnClickListener {
}
