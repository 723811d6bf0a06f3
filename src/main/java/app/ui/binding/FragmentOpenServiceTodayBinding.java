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

/**
 * Binding for fragment_open_service_today. The four view fields are final and set only in the
 * constructor.
 */
public abstract class FragmentOpenServiceTodayBinding extends ViewDataBinding {
  @e.b.o0
  public final HorizontalScrollView tabScroll;

  @e.b.o0
  public final LinearLayout tabContainer;

  @e.b.o0
  public final RecyclerView serviceRecycler;

  @e.b.o0
  public final SmartRefreshLayout serviceRefresh;

  /**
   * serviceRecycler is taken before serviceRefresh, and callers must pass views in exactly this
   * order.
   */
  public FragmentOpenServiceTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView tabScroll, LinearLayout tabContainer, RecyclerView serviceRecycler,
      SmartRefreshLayout serviceRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabScroll = tabScroll;
    this.tabContainer = tabContainer;
    this.serviceRecycler = serviceRecycler;
    this.serviceRefresh = serviceRefresh;
  }

  @e.b.o0
  public static FragmentOpenServiceTodayBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot) {
    // Relies on the deprecated four-argument inflate, so the two must be kept together.
    return inflate(inflater, root, attachToRoot, e.l.m_2.a());
  }

  public static FragmentOpenServiceTodayBinding bind(@e.b.o0 View view) {
    return bind(view, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static FragmentOpenServiceTodayBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
    // The cast fails with ClassCastException if the layout maps to a different binding type.
    return (FragmentOpenServiceTodayBinding)ViewDataBinding.a(inflater, R.layout.fragment_open_service_today, root, attachToRoot, component);
  }

  @e.b.o0
  public static FragmentOpenServiceTodayBinding inflate(@e.b.o0 LayoutInflater inflater) {
    // Routes through the deprecated two-argument inflate, which always passes a null parent and
    // attachToRoot false.
    return inflate(inflater, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static FragmentOpenServiceTodayBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 Object component) {
    return (FragmentOpenServiceTodayBinding)ViewDataBinding.a(inflater, R.layout.fragment_open_service_today, null, false, component);
  }

  @Deprecated
  public static FragmentOpenServiceTodayBinding bind(@e.b.o0 View view,
      @e.b.q0 Object component) {
    return (FragmentOpenServiceTodayBinding)ViewDataBinding.a(component, view, R.layout.fragment_open_service_today);
  }
}
