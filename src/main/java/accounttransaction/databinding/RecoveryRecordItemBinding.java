/*
 * Holds the five TextViews of the recovery_record_item layout. The inflate overloads build a new
 * row from that layout, and the bind overloads wrap a row view that already exists. Both paths
 * reach the constructor through ViewDataBinding, and no bindable variables are declared.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class RecoveryRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView statusText;

  @NonNull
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

  @NonNull
  public static RecoveryRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's root ignores its layout parameters. A list adapter
    // that needs them should use the overload taking root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecoveryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecoveryRecordItemBinding>inflateInternal(inflater, R.layout.recovery_record_item, null, false, component);
  }

  @NonNull
  public static RecoveryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecoveryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root given and attachToRoot false, the row keeps the layout parameters of its root
    // element but is not yet added to root.
    return ViewDataBinding.<RecoveryRecordItemBinding>inflateInternal(inflater, R.layout.recovery_record_item, root, attachToRoot, component);
  }

  public static RecoveryRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecoveryRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result, so the view passed in must be the root of recovery_record_item.
    return (RecoveryRecordItemBinding)bind(component, view, R.layout.recovery_record_item);
  }
}
