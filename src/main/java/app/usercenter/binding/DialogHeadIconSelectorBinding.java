/*
 * Gives typed access to the list and the empty-state text of the dialog_head_icon_selector layout.
 * Static inflate overloads call inflateInternal with that layout id. Bind overloads call
 * ViewDataBinding.bind on an existing view. When no component is given,
 * DataBindingUtil.getDefaultComponent() supplies one and may return null. The constructor sets the
 * two final fields once, and they do not change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

public abstract class DialogHeadIconSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The list comes before the text view in the parameters. A caller must match this order, since
   * the two types differ and a swap will not compile.
   */
  public DialogHeadIconSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @NonNull
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False lets root supply layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogHeadIconSelectorBinding bind(@NonNull View view) {
    // The view passed must be the root of a dialog_head_icon_selector tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means every inflate overload builds the same tree.
    return (DialogHeadIconSelectorBinding)ViewDataBinding.<DialogHeadIconSelectorBinding>inflateInternal(inflater, R.layout.dialog_head_icon_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root with attachToRoot false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the returned root has no parent until added.
    return (DialogHeadIconSelectorBinding)ViewDataBinding.<DialogHeadIconSelectorBinding>inflateInternal(inflater, R.layout.dialog_head_icon_selector, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogHeadIconSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast narrows it to
    // this type.
    return (DialogHeadIconSelectorBinding)bind(component, view, R.layout.dialog_head_icon_selector);
  }
}
