package app.util;

import app.dialog.CommonDialog;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class AgreementCallback implements CommonDialog.DialogClickListener {
    public final a<o.l2> next;

    @Override
    public void onDialogClick(@Nullable CommonDialog dialog, int which) {
        // Only a click with which equal to 3 runs next; any other value does nothing.
        if (which == 3) {
            this.next.invoke();
        }

    }

    public AgreementCallback(a<o.l2> next) {
        this.next = next;
    }
}
