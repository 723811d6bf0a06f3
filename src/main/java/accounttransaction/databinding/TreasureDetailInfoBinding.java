package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;

import account.verify.viewmodel.ViewClickListener;

/**
 * Base binding for treasure_detail_treasure_info_layout. It has two bindable variables, the detail
 * bean and a ViewClickListener presenter.
 */
public abstract class TreasureDetailInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final TextView buyerText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoText;

  /**
   * Public and read by getTreasureDetail. Writing the field directly skips setTreasureDetail, so
   * nothing is notified or rebound.
   */
  @Bindable
  public TreasureDetailBean mTreasureDetailInfo;

  @Bindable
  public ViewClickListener mPresenter;

  public TreasureDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, FrameLayout frameLayout, LinearLayout layoutInfo, RelativeLayout layoutPrice, LinearLayout layoutContent, RelativeLayout layoutDetail, RelativeLayout footerLayout, TextView titleText, ProgressBar progressBar, TextView priceText, TextView amountText, TextView statusText, TextView timeText, TextView nameText, TextView sellerText, TextView buyerText, TextView orderText, TextView numberText, TextView dateText, TextView remarkText, TextView typeText, TextView levelText, TextView countText, TextView valueText, TextView hintText, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.frameLayout = frameLayout;
    this.layoutInfo = layoutInfo;
    this.layoutPrice = layoutPrice;
    this.layoutContent = layoutContent;
    this.layoutDetail = layoutDetail;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.priceText = priceText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.sellerText = sellerText;
    this.buyerText = buyerText;
    this.orderText = orderText;
    this.numberText = numberText;
    this.dateText = dateText;
    this.remarkText = remarkText;
    this.typeText = typeText;
    this.levelText = levelText;
    this.countText = countText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.infoText = infoText;
  }

  /**
   * Implemented by the concrete binding. getTreasureDetail reads mTreasureDetailInfo, so an
   * implementation must store the value there for the getter to return it.
   */
  public abstract void setTreasureDetail(@Nullable TreasureDetailBean treasureDetailInfo);

  @Nullable
  public TreasureDetailBean getTreasureDetail() {
    return mTreasureDetailInfo;
  }

  /**
   * Same rule as setTreasureDetail: getPresenter returns only what is stored in mPresenter.
   */
  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * The only overload that takes both a parent and a component; the three-argument version
   * forwards here.
   */
  @Deprecated
  @NonNull
  public static TreasureDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TreasureDetailInfoBinding>inflateInternal(inflater, R.layout.treasure_detail_treasure_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TreasureDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static TreasureDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static TreasureDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TreasureDetailInfoBinding>inflateInternal(inflater, R.layout.treasure_detail_treasure_info_layout, null, false, component);
  }

  /**
   * Uses the default component; view must be the root of treasure_detail_treasure_info_layout.
   */
  public static TreasureDetailInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TreasureDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (TreasureDetailInfoBinding)bind(component, view, R.layout.treasure_detail_treasure_info_layout);
  }
}
