/*
 * Declares the abstract binding for the adapter_small_recycling item layout, which exposes a
 * title, a subtitle and two divider views. It holds no bindable variables. An adapter would get an
 * instance from inflate or bind and then set the views directly, and the overloads that take no
 * component use the default one.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class AdapterSmallRecyclingBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Both dividers are typed as plain View, so only View methods, such as visibility, are available
   * on them through this binding.
   */
  public AdapterSmallRecyclingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static AdapterSmallRecyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list items the parent is normally passed with attachToRoot false so that the view gets
    // the parent's layout params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterSmallRecyclingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSmallRecyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding inflateInternal creates.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_small_recycling, root, attachToRoot, (Object) component);
  }

  @NonNull
  public static AdapterSmallRecyclingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSmallRecyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_small_recycling, null, false, (Object) component);
  }

  @Deprecated
  public static AdapterSmallRecyclingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view using this layout's id and casts it.
    return (AdapterSmallRecyclingBinding)bind((Object) component, view, R.layout.adapter_small_recycling);
  }
}
