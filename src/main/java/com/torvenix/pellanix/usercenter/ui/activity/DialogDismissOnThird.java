/*
 * Singleton Kotlin function object that dismisses the dialog when the clicked button index equals
 * 3 and the dialog is non-null, and ignores every other click. The activity wraps it in
 * DialogClickWrapper for the completed-task prompt.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import app.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

final class DialogDismissOnThird extends Lambda<Unit> implements Function2<CommonDialog, Integer, Unit> {
    public static final DialogDismissOnThird INSTANCE = new DialogDismissOnThird();

    DialogDismissOnThird() {
        super(2);
    }

    @Override
    public Unit invoke(@Nullable CommonDialog dialog, Integer which) {
        if (which == 3 && dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
