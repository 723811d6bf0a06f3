/*
 * Gives typed access to the two AppCompatTextView buttons, two LinearLayoutCompat containers and
 * two CenterCheckBox views of the dialog_appointment_reminder layout. Callers get an instance
 * through the static inflate or bind overloads. The short forms add DataBindingUtil's default
 * component and pass to the deprecated forms, which name this layout's resource id for
 * ViewDataBinding. It carries no view model, only view references fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.CenterCheckBox;

/**
 * Abstract, though it declares no abstract members, so the language forbids creating it directly;
 * an instance comes from the static factories below.
 */
public abstract class AppointmentReminderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final CenterCheckBox checkBox1;

  @NonNull
  public final CenterCheckBox checkBox2;

  /**
   * Parameters are matched to fields by name, not by position, so assigning confirmButton before
   * cancelButton below does not change which view each field holds.
   */
  public AppointmentReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelButton, AppCompatTextView confirmButton,
      LinearLayoutCompat buttonLayout, LinearLayoutCompat contentLayout, CenterCheckBox checkBox1,
      CenterCheckBox checkBox2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
  }

  @NonNull
  public static AppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AppointmentReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a root ends here, with the layout id fixed to
    // dialog_appointment_reminder.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_appointment_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static AppointmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the dialog view unattached, so the caller must add getRoot()
    // to a parent for it to appear.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_appointment_reminder, null, false, component);
  }

  @Deprecated
  public static AppointmentReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's base-type result to this class for the given view.
    return (AppointmentReminderBinding) ViewDataBinding.bind(component, view, R.layout.dialog_appointment_reminder);
  }
}
