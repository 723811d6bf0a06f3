/*
 * Holds typed references to the five views of R.layout.fragment_app_search and a bindable
 * AppSearchVM slot. A concrete subclass supplies the views through the constructor and implements
 * setViewModel; getViewModel only reads the field. The static inflate and bind overloads all end
 * in ViewDataBinding with that layout id, and the shorter ones fill in DataBindingUtil's default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.search.vm.AppSearchVM;

public abstract class AppSearchBinding extends ViewDataBinding {

  /**
   * Null until assigned; getViewModel returns it unchanged, so callers must handle null.
   */
  @Bindable
  public AppSearchVM mViewModel;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * _localFieldCount goes to ViewDataBinding as the count of observables the subclass tracks.
   */
  public AppSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, SmartRefreshLayout refreshLayout,
      RelativeLayout layoutContainer, RecyclerView resultList, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.refreshLayout = refreshLayout;
    this.layoutContainer = layoutContainer;
    this.resultList = resultList;
    this.titleText = titleText;
  }

  /**
   * Implemented by the subclass; this base class itself never writes mViewModel.
   */
  public abstract void setViewModel(@Nullable AppSearchVM viewModel);

  @Nullable
  public AppSearchVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Forwards with DataBindingUtil.getDefaultComponent() as component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static AppSearchBinding bind(@NonNull View view) {
    // Expects the root view of a fragment_app_search layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The result is cast directly, so a binding of another class throws ClassCastException.
    return ((AppSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_search, root, attachToParent, component));
  }

  @NonNull
  public static AppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ((AppSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_search, null, false, component));
  }

  @Deprecated
  public static AppSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view using the given component.
    return ((AppSearchBinding)ViewDataBinding.bind(component, view, R.layout.fragment_app_search));
  }
}
