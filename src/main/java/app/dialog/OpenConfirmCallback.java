/*
 * Forwards a confirm on the open-reminder dialog, reported as code 3, to the owning
 * PriceReminderDialog's listener as BUTTON_OPEN_CONFIRM. It passes the reminder dialog, not the
 * clicked one, which is ignored.
 */
package app.dialog;

import org.jetbrains.annotations.Nullable;

public final class OpenConfirmCallback implements CommonDialog.DialogClickListener {
    public final PriceReminderDialog reminder;

    public OpenConfirmCallback(PriceReminderDialog reminder) {
        this.reminder = reminder;
    }

    @Override
    public void onDialogClick(@Nullable CommonDialog dialog, int which) {
        // The listener is read when the click happens, so if none is registered then the click is
        // dropped.
        if(which == 3 && this.reminder.getListener() != null) {
            PriceReminderDialog.OnDialogClickListener listener = this.reminder.getListener();
            if(listener != null) {
                listener.onDialogClick(this.reminder, PriceReminderDialog.BUTTON_OPEN_CONFIRM);
            }
        }

    }
}
