/*
 * Wraps a Kotlin no-argument function as a dialog click listener that runs it only when the dialog
 * reports button code 3, ignoring every other click.
 */
package app.util;

import app.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class AgreementCallback implements CommonDialog.DialogClickListener {
    public final Function0<Unit> next;

    @Override
    public void onDialogClick(@Nullable CommonDialog dialog, int which) {
        if (which == 3) {
            this.next.invoke();
        }

    }

    public AgreementCallback(Function0<Unit> next) {
        this.next = next;
    }
}
