/*
 * Binds the fragment_app_vip_gift layout, exposing its RecyclerView and a bindable AppVipGiftVM
 * click handler for layout expressions. Static factories inflate the layout or bind an existing
 * view through the data binding library, and the short ones fill in DataBindingUtil's default
 * component. The getter reads the stored handler, while setting it is left to a concrete subclass.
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

import app.appdetails.comment.AppVipGiftVM;

import com.torvenix.pellanix.appcenter.R;

public abstract class FragmentAppVipGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public AppVipGiftVM mClickHandler;

  public FragmentAppVipGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAppVipGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AppVipGiftVM getClickHandler() {
    return mClickHandler;
  }

  /**
   * This is abstract, so each concrete binding decides how a new handler is stored and applied.
   * Null is an allowed argument.
   */
  public abstract void setClickHandler(@Nullable AppVipGiftVM clickHandler);

  @Deprecated
  @NonNull
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_vip_gift, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_vip_gift, null, false, component);
  }

  @Deprecated
  public static FragmentAppVipGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppVipGiftBinding)bind(component, view, R.layout.fragment_app_vip_gift);
  }
}
