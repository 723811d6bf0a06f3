/*
 * Holds the views of the fragment_app_gift layout, a single RecyclerView, together with an
 * AppGiftVM variable. Callers get an instance from inflate, which builds the view tree, or from
 * bind, which wraps an existing view. Each short overload fills in the default binding component
 * and forwards to an overload that takes one explicitly, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.appdetails.comment.AppGiftVM;

import com.torvenix.pellanix.appcenter.R;

public abstract class AppGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Backing field returned by getGift; setGift is abstract, so how the value is stored and used is
   * decided by the subclass.
   */
  @Bindable
  public AppGiftVM mGift;

  public AppGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setGift(@Nullable AppGiftVM gift);

  @Nullable
  public AppGiftVM getGift() {
    return mGift;
  }

  @NonNull
  public static AppGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AppGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives the inflated view no parent layout params; attachToRoot true also adds it
    // to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_gift, root, attachToRoot, component);
  }

  @NonNull
  public static AppGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_gift, null, false, component);
  }

  @Deprecated
  public static AppGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppGiftBinding) ViewDataBinding.bind(component, view, R.layout.fragment_app_gift);
  }
}
