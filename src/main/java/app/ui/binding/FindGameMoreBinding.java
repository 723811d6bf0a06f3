/*
 * Gives typed access to a close ImageView, a RecyclerView and a title TextView in the
 * fragment_find_game_more layout. Static inflate and bind overloads create instances. The short
 * forms supply DataBindingUtil's default component and delegate to deprecated forms that pass this
 * layout's id to ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

public abstract class FindGameMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each view in its final field after the superclass is set up; no lookup or null check
   * happens here.
   */
  public FindGameMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static FindGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FindGameMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a root ends here, so this method stays in use despite being
    // deprecated.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_game_more, root, attachToRoot, component);
  }

  @NonNull
  public static FindGameMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the view unattached, with no parent layout parameters
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_game_more, null, false, component);
  }

  @Deprecated
  public static FindGameMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base type that ViewDataBinding.bind returns, using this layout's id.
    return (FindGameMoreBinding) ViewDataBinding.bind(component, view, R.layout.fragment_find_game_more);
  }
}
