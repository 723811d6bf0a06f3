/*
 * Declares the binding for the treasure_detail_treasure_info_layout layout: final fields hold its
 * views, and two bindable fields hold a TreasureDetailBean and a ViewClickListener. A subclass
 * implements the two abstract setters. The getters here just return the fields, which stay null
 * until those setters store values. The static factories resolve DataBindingUtil's default
 * component when none is given and pass the layout id to ViewDataBinding to inflate or bind.
 */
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
 * Abstract because setTreasureDetail and setPresenter have no body here, so an instance always
 * comes from a subclass.
 */
public abstract class TreasureDetailInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout joinLayout;

  @NonNull
  public final LinearLayout processLayout;

  @NonNull
  public final RelativeLayout processBarLayout;

  /**
   * openAwardText is declared as a RelativeLayout and notJoinLayout as a TextView, and code using
   * them must follow these declared types.
   */
  @NonNull
  public final RelativeLayout openAwardText;

  @NonNull
  public final TextView totalNumText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView haveBuyText;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final TextView closeReasonText;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView notJoinLayout;

  @NonNull
  public final TextView remainingNumText;

  @NonNull
  public final TextView bigStatusText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView awardTimeText;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final TextView buyCodeText;

  @NonNull
  public final TextView winGoodsText;

  @NonNull
  public final TextView luckyCodeText;

  @NonNull
  public final TextView winStatusText;

  @NonNull
  public final TextView winBuyNumText;

  @NonNull
  public final TextView winnerNameText;

  /**
   * Returned by getTreasureDetail. No code in this class assigns it, so it is null until a
   * subclass's setTreasureDetail stores a value.
   */
  @Bindable
  public TreasureDetailBean mTreasureDetailInfo;

  /**
   * Returned by getPresenter and null until a subclass's setPresenter stores a value, since this
   * class never writes it.
   */
  @Bindable
  public ViewClickListener mPresenter;

  /**
   * Twenty-six views are stored in argument order without checks. Seventeen TextViews follow
   * progressBar in a row, so swapping two of them still compiles and stores the wrong views.
   */
  public TreasureDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, FrameLayout frameLayout, LinearLayout layoutInfo, RelativeLayout joinLayout, LinearLayout processLayout, RelativeLayout processBarLayout, RelativeLayout openAwardText, TextView totalNumText, ProgressBar progressBar, TextView priceText, TextView haveBuyText, TextView joinButton, TextView closeReasonText, TextView goodsNumText, TextView notJoinLayout, TextView remainingNumText, TextView bigStatusText, TextView countDownText, TextView awardTimeText, TextView detailButton, TextView buyCodeText, TextView winGoodsText, TextView luckyCodeText, TextView winStatusText, TextView winBuyNumText, TextView winnerNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.frameLayout = frameLayout;
    this.layoutInfo = layoutInfo;
    this.joinLayout = joinLayout;
    this.processLayout = processLayout;
    this.processBarLayout = processBarLayout;
    this.openAwardText = openAwardText;
    this.totalNumText = totalNumText;
    this.progressBar = progressBar;
    this.priceText = priceText;
    this.haveBuyText = haveBuyText;
    this.joinButton = joinButton;
    this.closeReasonText = closeReasonText;
    this.goodsNumText = goodsNumText;
    this.notJoinLayout = notJoinLayout;
    this.remainingNumText = remainingNumText;
    this.bigStatusText = bigStatusText;
    this.countDownText = countDownText;
    this.awardTimeText = awardTimeText;
    this.detailButton = detailButton;
    this.buyCodeText = buyCodeText;
    this.winGoodsText = winGoodsText;
    this.luckyCodeText = luckyCodeText;
    this.winStatusText = winStatusText;
    this.winBuyNumText = winBuyNumText;
    this.winnerNameText = winnerNameText;
  }

  /**
   * The subclass must store the bean in mTreasureDetailInfo for getTreasureDetail to return it.
   */
  public abstract void setTreasureDetail(@Nullable TreasureDetailBean treasureDetailInfo);

  @Nullable
  public TreasureDetailBean getTreasureDetail() {
    return mTreasureDetailInfo;
  }

  /**
   * The subclass must store the listener in mPresenter for getPresenter to return it.
   */
  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  @Deprecated
  @NonNull
  public static TreasureDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the overload that the non-deprecated inflate(inflater, root, attachToRoot) delegates
    // to.
    return ViewDataBinding.<TreasureDetailInfoBinding>inflateInternal(inflater, R.layout.treasure_detail_treasure_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TreasureDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. The default component may be null and is
    // passed on as is.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TreasureDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout_ attributes on the XML root are not
    // applied.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static TreasureDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TreasureDetailInfoBinding>inflateInternal(inflater, R.layout.treasure_detail_treasure_info_layout, null, false, component);
  }

  /**
   * Binds an existing view, which should be the root of a treasure_detail_treasure_info_layout
   * layout.
   */
  public static TreasureDetailInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TreasureDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type that ViewDataBinding.bind returns.
    return (TreasureDetailInfoBinding)bind(component, view, R.layout.treasure_detail_treasure_info_layout);
  }
}
