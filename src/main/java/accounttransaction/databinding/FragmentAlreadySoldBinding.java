/*
 * Abstract data-binding base for the fragment_already_sold layout. It holds the list and its
 * refresh layout, which a subclass constructor supplies. Each public factory without a component
 * delegates to its deprecated twin with DataBindingUtil's default component. The twins then call
 * inflateInternal or ViewDataBinding.bind with the fragment_already_sold layout id.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_already_sold (the seller's sold orders), holding only the list and its refresh layout.
 */
public abstract class FragmentAlreadySoldBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes the list before the refresh layout.
   */
  public FragmentAlreadySoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @androidx.annotation.NonNull
  public static FragmentAlreadySoldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses the default component; the resulting tree has no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentAlreadySoldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Detached inflate with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentAlreadySoldBinding>inflateInternal(inflater, R.layout.fragment_already_sold, null, false, component);
  }

  @androidx.annotation.NonNull
  public static FragmentAlreadySoldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentAlreadySoldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The root is attached only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<FragmentAlreadySoldBinding>inflateInternal(inflater, R.layout.fragment_already_sold, root, attachToRoot, component);
  }

  public static FragmentAlreadySoldBinding bind(@androidx.annotation.NonNull View view) {
    // Delegates with the default component; the layout id check happens in the twin's bind call.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlreadySoldBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes view was inflated from fragment_already_sold.
    return (FragmentAlreadySoldBinding)bind(component, view, R.layout.fragment_already_sold);
  }
}
