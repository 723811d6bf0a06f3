package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

/**
 * Binding for one recovery_record_item row. Its five text views are assigned once in the
 * constructor.
 */
public abstract class RecoveryRecordItemBinding extends ViewDataBinding {
  @e.b.NonNull
  public final TextView timeText;

  @e.b.NonNull
  public final TextView amountText;

  @e.b.NonNull
  public final TextView typeText;

  @e.b.NonNull
  public final TextView statusText;

  @e.b.NonNull
  public final TextView remarkText;

  public RecoveryRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText, TextView amountText, TextView typeText, TextView statusText,
      TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.amountText = amountText;
    this.typeText = typeText;
    this.statusText = statusText;
    this.remarkText = remarkText;
  }

  @e.b.NonNull
  public static RecoveryRecordItemBinding inflate(@e.b.NonNull LayoutInflater inflater) {
    return inflate(inflater, e.l.m_2.a());
  }

  @Deprecated
  @e.b.NonNull
  public static RecoveryRecordItemBinding inflate(@e.b.NonNull LayoutInflater inflater,
      @e.b.Nullable Object component) {
    // Returns a root view that is attached to no parent.
    return ViewDataBinding.<RecoveryRecordItemBinding>a(inflater, R.layout.recovery_record_item, null, false, component);
  }

  @e.b.NonNull
  public static RecoveryRecordItemBinding inflate(@e.b.NonNull LayoutInflater inflater,
      @e.b.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, e.l.m_2.a());
  }

  @Deprecated
  @e.b.NonNull
  public static RecoveryRecordItemBinding inflate(@e.b.NonNull LayoutInflater inflater,
      @e.b.Nullable ViewGroup root, boolean attachToRoot, @e.b.Nullable Object component) {
    // Passing the parent with attachToRoot false builds layout params against that parent without
    // adding the row to it.
    return ViewDataBinding.<RecoveryRecordItemBinding>a(inflater, R.layout.recovery_record_item, root, attachToRoot, component);
  }

  public static RecoveryRecordItemBinding bind(@e.b.NonNull View view) {
    return bind(view, e.l.m_2.a());
  }

  @Deprecated
  public static RecoveryRecordItemBinding bind(@e.b.NonNull View view,
      @e.b.Nullable Object component) {
    // The cast assumes view is the root of recovery_record_item.
    return (RecoveryRecordItemBinding)bind(component, view, R.layout.recovery_record_item);
  }
}
