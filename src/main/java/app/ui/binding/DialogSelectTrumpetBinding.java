/*
 * Binds the dialog_select_trumpet layout, holding its MaxHeightRecyclerView and three TextViews in
 * final fields for direct access. Static factories either inflate the layout or wrap a view
 * already inflated from it. The short overloads supply DataBindingUtil's default component and
 * call the deprecated ones, which pass R.layout.dialog_select_trumpet to the data binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;

public abstract class DialogSelectTrumpetBinding extends ViewDataBinding {
  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView actionView;

  /**
   * The three leading arguments go to the base class untouched, and the views are stored in the
   * order recycler, title, message, action.
   */
  public DialogSelectTrumpetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxHeightRecyclerView recyclerView, TextView titleView, TextView messageView,
      TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.actionView = actionView;
  }

  @NonNull
  public static DialogSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectTrumpetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast matches the declared return type of the binding the library builds for this layout
    // id.
    return (DialogSelectTrumpetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_trumpet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSelectTrumpetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_trumpet, null, false, component);
  }

  @Deprecated
  public static DialogSelectTrumpetBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a dialog_select_trumpet tree, since the binding is looked up
    // by that layout id and cast to this type.
    return (DialogSelectTrumpetBinding)bind(component, view, R.layout.dialog_select_trumpet);
  }
}
