/*
 * Declares the typed view fields for the activity_recovery_record layout (action bar, recycler
 * view, refresh layout and two text views) and the static factories that create or attach a
 * binding for it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the
 * result. A subclass finds the views and supplies them through the constructor, which only stores
 * them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityRecoveryRecordBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvRecoveryTime;

  @NonNull
  public final TextView tvRecoveryStatus;

  /**
   * Views arrive as already-found references and are stored unchanged, so callers must pass them
   * in this parameter order. _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivityRecoveryRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvRecoveryTime, TextView tvRecoveryStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvRecoveryTime = tvRecoveryTime;
    this.tvRecoveryStatus = tvRecoveryStatus;
  }

  @NonNull
  public static ActivityRecoveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecoveryRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecoveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoveryRecordBinding>inflateInternal(inflater, R.layout.activity_recovery_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecoveryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecoveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityRecoveryRecordBinding>inflateInternal(inflater, R.layout.activity_recovery_record, null, false, component);
  }

  @Deprecated
  public static ActivityRecoveryRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout. The cast throws ClassCastException if
    // the binding found for this layout id is of another type.
    return (ActivityRecoveryRecordBinding)ViewDataBinding.bind(component, view, R.layout.activity_recovery_record);
  }
}
