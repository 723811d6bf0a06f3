package com.torvenix.pellanix.forum.dialog;

import android.app.Dialog;
import android.content.Context;

import com.torvenix.pellanix.R;

/**
 * Base of the app's plain pop-ups: no title bar and a transparent window, so the content draws its
 * own card.
 */
public abstract class BamenAbsDialog extends Dialog {
    public BamenAbsDialog(Context context) {
        super(context, R.style.BamenAbsDialog);
    }
}
