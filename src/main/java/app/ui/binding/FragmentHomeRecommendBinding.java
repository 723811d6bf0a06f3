package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_home_recommend layout. Each view field is final and set once in the
 * constructor, so a binding never swaps its views.
 */
public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
  @e.b.o0
  public final ImageView backImage;

  @e.b.o0
  public final ImageView shareImage;

  @e.b.o0
  public final RelativeLayout headerLayout;

  @e.b.o0
  public final ImageView hotImage;

  @e.b.o0
  public final ImageView newImage;

  @e.b.o0
  public final ImageView rankImage;

  @e.b.o0
  public final RecyclerView recommendRecycler;

  @e.b.o0
  public final SmartRefreshLayout refreshLayout;

  @e.b.o0
  public final RelativeLayout bannerLayout;

  @e.b.o0
  public final RelativeLayout footerLayout;

  @e.b.o0
  public final TextView titleText;

  @e.b.o0
  public final TextView moreText;

  /**
   * Parameters are assigned in the order given. Several share a type, so a swapped argument still
   * compiles but exposes the wrong view.
   */
  public FragmentHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView shareImage, RelativeLayout headerLayout, ImageView hotImage,
      ImageView newImage, ImageView rankImage, RecyclerView recommendRecycler,
      SmartRefreshLayout refreshLayout, RelativeLayout bannerLayout, RelativeLayout footerLayout,
      TextView titleText, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.headerLayout = headerLayout;
    this.hotImage = hotImage;
    this.newImage = newImage;
    this.rankImage = rankImage;
    this.recommendRecycler = recommendRecycler;
    this.refreshLayout = refreshLayout;
    this.bannerLayout = bannerLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.moreText = moreText;
  }

  @e.b.o0
  public static FragmentHomeRecommendBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, so that overload cannot be removed while
    // this one stays.
    return inflate(inflater, root, attachToRoot, e.l.m_2.a());
  }

  public static FragmentHomeRecommendBinding bind(@e.b.o0 View view) {
    // Delegates to the deprecated two-argument bind, which supplies the layout id.
    return bind(view, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static FragmentHomeRecommendBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
    // The cast throws ClassCastException if fragment_home_recommend does not yield this binding
    // type.
    return (FragmentHomeRecommendBinding)ViewDataBinding.a(inflater, R.layout.fragment_home_recommend, root, attachToRoot, component);
  }

  @e.b.o0
  public static FragmentHomeRecommendBinding inflate(@e.b.o0 LayoutInflater inflater) {
    return inflate(inflater, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static FragmentHomeRecommendBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 Object component) {
    // A null parent and attachToRoot false are always passed here, whatever the caller wants.
    return (FragmentHomeRecommendBinding)ViewDataBinding.a(inflater, R.layout.fragment_home_recommend, null, false, component);
  }

  @Deprecated
  public static FragmentHomeRecommendBinding bind(@e.b.o0 View view,
      @e.b.q0 Object component) {
    return (FragmentHomeRecommendBinding)ViewDataBinding.a(component, view, R.layout.fragment_home_recommend);
  }
}
