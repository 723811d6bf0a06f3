/*
 * Adapts a Kotlin two-argument function to CommonDialog.DialogClickListener, so each dialog click
 * forwards the dialog, which may be null, and the button index to that function unchanged.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import app.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

final class DialogClickWrapper implements CommonDialog.DialogClickListener {
    private final Function2<CommonDialog, Integer, Unit> action;

    public DialogClickWrapper(Function2<? super CommonDialog, ? super Integer, Unit> action) {
        // The unchecked cast only narrows the wildcard types; onDialogClick passes a CommonDialog
        // and an Integer.
        this.action = (Function2<CommonDialog, Integer, Unit>) action;
    }

    @Override
    public void onDialogClick(@Nullable CommonDialog dialog, int which) {
        this.action.invoke(dialog, which);
    }
}
