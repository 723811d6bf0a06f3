/*
 * Holds typed references to twelve views of R.layout.fragment_home_recommend. These include
 * float-ball, activity and newbie-welfare layouts with their images and close buttons, two
 * countdown texts, a RecyclerView and a SmartRefreshLayout. The constructor stores the views it is
 * given once ViewDataBinding has finished its own setup. Each static method resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The forms without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFloatBall;

  @NonNull
  public final ImageView ivFloatBallClose;

  @NonNull
  public final RelativeLayout activityLayout;

  @NonNull
  public final ImageView ivActivityClose;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivNewbieWelfare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout floatBallLayout;

  @NonNull
  public final RelativeLayout newbieWelfareLayout;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNewbieCountdown;

  /**
   * Several parameters share a type (five ImageViews, three RelativeLayouts, two TextViews), so an
   * argument in the wrong position still compiles but lands in the wrong field.
   */
  public FragmentHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFloatBall, ImageView ivFloatBallClose, RelativeLayout activityLayout, ImageView ivActivityClose,
      ImageView ivActivity, ImageView ivNewbieWelfare, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout floatBallLayout, RelativeLayout newbieWelfareLayout,
      TextView tvCountdown, TextView tvNewbieCountdown) {
    // The component, root and local field count go to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFloatBall = ivFloatBall;
    this.ivFloatBallClose = ivFloatBallClose;
    this.activityLayout = activityLayout;
    this.ivActivityClose = ivActivityClose;
    this.ivActivity = ivActivity;
    this.ivNewbieWelfare = ivNewbieWelfare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.floatBallLayout = floatBallLayout;
    this.newbieWelfareLayout = newbieWelfareLayout;
    this.tvCountdown = tvCountdown;
    this.tvNewbieCountdown = tvNewbieCountdown;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeRecommendBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic in its return type, so the result needs no explicit cast here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_recommend, null, false, component);
  }

  @Deprecated
  public static FragmentHomeRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is the third argument; the component comes first.
    return (FragmentHomeRecommendBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home_recommend);
  }
}
