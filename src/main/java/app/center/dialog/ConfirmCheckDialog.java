/*
 * Shows a confirmation dialog with two checkboxes and reports both of their states to a
 * two-argument callback. Cancel dismisses the dialog. Every show re-checks checkBox2 after
 * super.show(), so a box unchecked during an earlier showing starts checked again. checkBox1 keeps
 * whatever state it last had.
 */
package app.center.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import app.ui.binding.AppointmentReminderBinding;
import app.common.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 确认对话框
 * */
public final class ConfirmCheckDialog extends BaseDialog {
  public final AppointmentReminderBinding binding;
  
  public ConfirmCheckDialog(Context paramContext, boolean paramBoolean, Function2<? super Boolean, ? super Boolean, Unit> confirm, Function0<Unit> paramFunction0) {
    super(paramContext);
    AppointmentReminderBinding appointmentReminderBinding = AppointmentReminderBinding.inflate(LayoutInflater.from(paramContext), null, false);
    this.binding = appointmentReminderBinding;
    setContentView(this.binding.getRoot());
    appointmentReminderBinding.cancelButton.setOnClickListener(view -> dismiss());
    // The confirm callback gets checkBox2's state first and checkBox1's second. Confirming does not
    // close the dialog; the callback must do that if needed.
    appointmentReminderBinding.confirmButton.setOnClickListener(view -> confirm.invoke(appointmentReminderBinding.checkBox2.isChecked(), appointmentReminderBinding.checkBox1.isChecked()));
  }
  
  public final AppointmentReminderBinding getBinding() {
    return this.binding;
  }
  
  @Override
  public void show() {
    super.show();
    // Runs after super.show(), so the checked state is set on a dialog that is already visible.
    this.binding.checkBox2.setChecked(true);
  }
}
