/*
 * Declares the action bar, recycler view and refresh layout of the activity_purchase_record
 * layout, together with static factories for that layout. Short inflate and bind overloads add
 * DataBindingUtil's default component and delegate to deprecated forms. Those forms call
 * ViewDataBinding.inflateInternal or bind with the layout id. PurchaseRecordBindingImpl extends
 * this class, resolves the three views by id and passes them to the constructor.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class PurchaseRecordBinding2 extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The order is action bar, recycler view, refresh layout. The three types differ, so a
   * misordered call does not compile.
   */
  public PurchaseRecordBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static PurchaseRecordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PurchaseRecordBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseRecordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseRecordBinding2>inflateInternal(inflater, R.layout.activity_purchase_record, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseRecordBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseRecordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, not attached: the caller places the returned root view.
    return ViewDataBinding.<PurchaseRecordBinding2>inflateInternal(inflater, R.layout.activity_purchase_record, null, false, component);
  }

  @Deprecated
  public static PurchaseRecordBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id; any other type
    // throws ClassCastException.
    return (PurchaseRecordBinding2)ViewDataBinding.bind(component, view, R.layout.activity_purchase_record);
  }
}
