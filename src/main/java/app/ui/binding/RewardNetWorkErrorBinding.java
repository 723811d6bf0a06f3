/*
 * Binds the reward_net_work_error layout, holding two TextViews and a LinearLayout as final
 * fields. Static inflate and bind factories wrap the data binding library calls for
 * R.layout.reward_net_work_error. The short overloads fill in DataBindingUtil's default component
 * before delegating to deprecated ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class RewardNetWorkErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Stores the title, content and layout views as passed, while the first three arguments
   * configure the base binding.
   */
  public RewardNetWorkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView contentView, LinearLayout errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentView = contentView;
    this.errorLayout = errorLayout;
  }

  @NonNull
  public static RewardNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any binding adapters set globally through
    // DataBindingUtil apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RewardNetWorkErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.reward_net_work_error, root, attachToRoot, component);
  }

  @NonNull
  public static RewardNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new tree is returned detached and without any parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.reward_net_work_error, null, false, component);
  }

  @Deprecated
  public static RewardNetWorkErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view being the root of a reward_net_work_error tree, since that layout id drives
    // the lookup and the result is cast to this type.
    return (RewardNetWorkErrorBinding)bind(component, view, R.layout.reward_net_work_error);
  }
}
