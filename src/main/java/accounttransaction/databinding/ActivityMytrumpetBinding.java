/*
 * Declares the data-binding contract for the activity_mytrumpet layout. Twelve view references are
 * captured once in the constructor, plus one bindable TrumpetViewModel slot that a concrete
 * subclass fills through setViewModel. Callers get an instance from the static inflate or bind
 * factories. These pass R.layout.activity_mytrumpet to ViewDataBinding, which has the data-binding
 * library build the concrete subclass for that layout id. The shorter overloads supply
 * DataBindingUtil's default component. Views are usable as soon as a factory returns.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accounttransaction.viewmodel.TrumpetViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for R.layout.activity_mytrumpet with a single bindable variable,
 * trumpetViewModel.
 */
public abstract class ActivityMytrumpetBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor, so a reference never changes for the
   * life of this binding.
   */
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView submitText;

  /**
   * Null until setViewModel is called, and it can be set back to null.
   */
  @Bindable
  public TrumpetViewModel trumpetViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its per-field listener storage
   * from it. The views are stored in parameter order, so a subclass must pass them in exactly this
   * order.
   */
  public ActivityMytrumpetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, Button cancelButton, Button confirmButton, EditText inputEdit,
      ImageView closeImage, LinearLayout contentLayout, LinearLayout footerLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout emptyLayout,
      TextView titleText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.inputEdit = inputEdit;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.submitText = submitText;
  }

  /**
   * Writing trumpetViewModel directly skips this method and whatever the concrete binding does on
   * a change.
   */
  public abstract void setViewModel(@Nullable TrumpetViewModel trumpetViewModel);

  /**
   * Returns the field as it stands, so it reflects direct writes as well as setViewModel calls.
   * The getter is named after the field, while the setter is called setViewModel.
   */
  @Nullable
  public TrumpetViewModel getTrumpetViewModel() {
    return trumpetViewModel;
  }

  @NonNull
  public static ActivityMytrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever DataBindingUtil.getDefaultComponent()
    // returns at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMytrumpetBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMytrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties this binding to activity_mytrumpet; both deprecated
    // inflate overloads end in inflateInternal.
    return ViewDataBinding.<ActivityMytrumpetBinding>inflateInternal(inflater, R.layout.activity_mytrumpet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMytrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMytrumpetBinding>inflateInternal(inflater, R.layout.activity_mytrumpet, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating, and that view must have come from
   * activity_mytrumpet.
   */
  public static ActivityMytrumpetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMytrumpetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding for this layout id.
    return (ActivityMytrumpetBinding)bind(component, view, R.layout.activity_mytrumpet);
  }
}
