/*
 * Declares the views and two bindable variables of the take_treasure_detail layout, and the static
 * entry points that create an instance from it. inflate delegates to
 * ViewDataBinding.inflateInternal with that layout. bind wraps a view that is already inflated.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). Subclasses supply
 * setPresenter and setViewModel, while the getters here only return the mPresenter and mViewModel
 * fields. The two included layouts are registered with setContainedBinding so they are tracked as
 * child bindings of this one.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import account.verify.viewmodel.ViewClickListener;
import accounttransaction.viewmodel.TreasureDetailViewModel;

public abstract class TakeTreasureDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TreasureDetailAccountInfoPartBinding includedHeadClosed;

  @NonNull
  public final RecyclerView recyclerPurchase;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TreasureDetailInfoBinding includedHeadSale;

  @NonNull
  public final LinearLayout layoutGame;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * getPresenter returns this field as is; it is null until something assigns it.
   */
  @Bindable
  public ViewClickListener mPresenter;

  @Bindable
  public TreasureDetailViewModel mViewModel;

  /**
   * Parameters arrive in a different order from the field declarations. Each is stored once, and
   * each included binding is passed to setContainedBinding right after it is stored.
   */
  public TakeTreasureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TreasureDetailAccountInfoPartBinding includedHeadClosed, Button btnNext, LinearLayout layoutGame,
      Guideline guidelineTop, BamenActionBar actionBar, LinearLayout layoutBottom,
      RecyclerView recyclerPurchase, NestedScrollView scrollContent, SmartRefreshLayout refreshLayout,
      Guideline guidelineEnd, RecyclerView recyclerView, TreasureDetailInfoBinding includedHeadSale,
      TextView tvHint) {
    // _localFieldCount tells the base class how many observable slots to reserve for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeadClosed = includedHeadClosed;
    setContainedBinding(this.includedHeadClosed);
    this.btnNext = btnNext;
    this.layoutGame = layoutGame;
    this.guidelineTop = guidelineTop;
    this.actionBar = actionBar;
    this.layoutBottom = layoutBottom;
    this.recyclerPurchase = recyclerPurchase;
    this.scrollContent = scrollContent;
    this.refreshLayout = refreshLayout;
    this.guidelineEnd = guidelineEnd;
    this.recyclerView = recyclerView;
    this.includedHeadSale = includedHeadSale;
    setContainedBinding(this.includedHeadSale);
    this.tvHint = tvHint;
  }

  @Nullable
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  @Nullable
  public TreasureDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  public abstract void setViewModel(@Nullable TreasureDetailViewModel viewModel);

  /**
   * attachToRoot has the usual LayoutInflater meaning: when true, the inflated hierarchy is added
   * to root.
   */
  @NonNull
  public static TakeTreasureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static TakeTreasureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated for callers, yet the non-deprecated overloads above delegate here with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static TakeTreasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TakeTreasureDetailBinding>inflateInternal(inflater, R.layout.take_treasure_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TakeTreasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TakeTreasureDetailBinding>inflateInternal(inflater, R.layout.take_treasure_detail, null, false, component);
  }

  /**
   * Uses the default component; the overload below does the cast.
   */
  public static TakeTreasureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeTreasureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from take_treasure_detail, since the result is cast to
    // this type.
    return (TakeTreasureDetailBinding)bind(component, view, R.layout.take_treasure_detail);
  }
}
