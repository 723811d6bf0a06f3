/*
 * Declares the views of the include_search_head layout (clear button, search input, icon and text)
 * and a bindable ViewClickListener property. Static inflate and bind overloads without a component
 * supply DataBindingUtil's default and forward to deprecated forms, which call inflateInternal or
 * ViewDataBinding.bind with this layout id. getViewModel only reads the stored field. Setting it
 * is left to the abstract setViewModel, so storing the listener and requesting a rebind depend on
 * the subclass.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

import account.verify.viewmodel.ViewClickListener;

@SuppressWarnings("unchecked")
public abstract class IncludeSearchHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchText;

  @Bindable
  public ViewClickListener mViewModel;

  public IncludeSearchHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearButton, EditText searchInput, ImageView searchIcon, TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
  }

  @NonNull
  public static IncludeSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeSearchHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ViewClickListener getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so each concrete binding decides how the listener is stored and how the views are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable ViewClickListener viewModel);

  @Deprecated
  @NonNull
  public static IncludeSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSearchHeadBinding>inflateInternal(inflater, R.layout.include_search_head, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the header view is returned unattached.
    return ViewDataBinding.<IncludeSearchHeadBinding>inflateInternal(inflater, R.layout.include_search_head, null, false, component);
  }

  @Deprecated
  public static IncludeSearchHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for this layout id is not an
    // IncludeSearchHeadBinding.
    return (IncludeSearchHeadBinding)ViewDataBinding.bind(component, view, R.layout.include_search_head);
  }
}
