/*
 * Declares the abstract binding for the activity_my_eight_gate_coin layout and holds its
 * MyEightGateCoinVM as a bindable field. A concrete subclass implements setViewModel and performs
 * the actual binding, while this class only keeps the view references handed to its constructor
 * and the field that getViewModel reads. The inflate and bind overloads without a component fill
 * in DataBindingUtil's default component and call the matching deprecated overload, which reaches
 * ViewDataBinding with this layout's id.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.vm.MyEightGateCoinVM;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract binding for activity_my_eight_gate_coin. It exposes eight views and an
 * MyEightGateCoinVM.
 */
public abstract class ActivityMyEightGateCoinBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final View divider;

  /**
   * Holds the last view model given to the subclass's setter. It stays null until that setter
   * runs.
   */
  @Bindable
  public MyEightGateCoinVM viewModel;

  public ActivityMyEightGateCoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, AppCompatButton button,
      AppCompatImageView imageView, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView thirdText, AppCompatTextView fourthText, View divider) {
    // Stores the view references in the same order they are received, so a subclass must pass the
    // views in exactly this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.button = button;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
  }

  /**
   * Implemented by the generated subclass, which is expected to store the model, mark the binding
   * dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable MyEightGateCoinVM viewModel);

  @Nullable
  public MyEightGateCoinVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityMyEightGateCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyEightGateCoinBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyEightGateCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding from the layout id and returns it already typed
    // as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_eight_gate_coin, root, attachToRoot, (Object) component);
  }

  @NonNull
  public static ActivityMyEightGateCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyEightGateCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree with no parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_eight_gate_coin, null, false, (Object) component);
  }

  @Deprecated
  public static ActivityMyEightGateCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_my_eight_gate_coin, because
    // the lookup is keyed by that layout id.
    return (ActivityMyEightGateCoinBinding)bind((Object) component, view, R.layout.activity_my_eight_gate_coin);
  }
}
