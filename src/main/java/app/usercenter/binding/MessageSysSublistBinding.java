/*
 * Wraps the fragment_message_sys_sublist layout, whose only referenced view is a RecyclerView, and
 * offers static factories that either inflate the layout or bind a view that already exists. Each
 * factory without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes one.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

public abstract class MessageSysSublistBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public MessageSysSublistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the list view found in the layout. The field is final, so it stays the same view for
    // the life of the binding.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MessageSysSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MessageSysSublistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageSysSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and the attach flag go straight to the inflater. Passing attachToRoot as true needs
    // a non-null root.
    return (MessageSysSublistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_sys_sublist, root, attachToRoot, component);
  }

  @NonNull
  public static MessageSysSublistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static MessageSysSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root view to a hierarchy.
    return (MessageSysSublistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_sys_sublist, null, false, component);
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  public static MessageSysSublistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout rather than creating a new one.
    return (MessageSysSublistBinding) bind(component, view, R.layout.fragment_message_sys_sublist);
  }
}
