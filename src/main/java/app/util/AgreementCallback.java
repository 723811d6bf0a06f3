package app.util;

import app.dialog.CommonDialog;

import o.e3.w.a;

import s.d.a.e_2;

public final class AgreementCallback implements CommonDialog.DialogClickListener {
    public final a<o.l2> next;

    @Override
    public void onDialogClick(@e_2 CommonDialog dialog, int which) {
        // Only a click with which equal to 3 runs next; any other value does nothing.
        if (which == 3) {
            this.next.invoke();
        }

    }

    public AgreementCallback(a<o.l2> next) {
        this.next = next;
    }
}
