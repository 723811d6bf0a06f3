/*
 * Holds typed references to four views of R.layout.fragment_open_service_today: a
 * HorizontalScrollView, a LinearLayout, a RecyclerView and a SmartRefreshLayout. The constructor
 * hands the component, root and local field count to ViewDataBinding, then stores the views. The
 * annotations and DataBindingUtil are written fully qualified because only ViewDataBinding is
 * imported from androidx.databinding. The two- and three-argument factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOpenServiceTodayBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final HorizontalScrollView tabScroll;

  @androidx.annotation.NonNull
  public final LinearLayout tabContainer;

  @androidx.annotation.NonNull
  public final RecyclerView serviceRecycler;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout serviceRefresh;

  public FragmentOpenServiceTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView tabScroll, LinearLayout tabContainer, RecyclerView serviceRecycler,
      SmartRefreshLayout serviceRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabScroll = tabScroll;
    this.tabContainer = tabContainer;
    this.serviceRecycler = serviceRecycler;
    this.serviceRefresh = serviceRefresh;
  }

  @androidx.annotation.NonNull
  public static FragmentOpenServiceTodayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot keeps LayoutInflater's meaning.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOpenServiceTodayBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentOpenServiceTodayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The cast on the result ties the inflated binding to this type.
    return (FragmentOpenServiceTodayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_service_today, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static FragmentOpenServiceTodayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which uses no parent and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentOpenServiceTodayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With a null parent, the layout_ attributes on the root element are not turned into layout
    // parameters.
    return (FragmentOpenServiceTodayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_service_today, null, false, component);
  }

  @Deprecated
  public static FragmentOpenServiceTodayBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The component comes first and the layout id last, as ViewDataBinding.bind expects.
    return (FragmentOpenServiceTodayBinding)ViewDataBinding.bind(component, view, R.layout.fragment_open_service_today);
  }
}
