/*
 * Gives typed, non-null access to the views of the fragment_my_head_info layout and holds one
 * bindable MineHeadVM variable. inflate builds the tree from that layout and bind wraps one
 * already inflated from it; both end in ViewDataBinding, which returns the concrete instance whose
 * constructor stores every view. The view model enters through the abstract setViewModel and is
 * read back by getViewModel from mViewModel, which the constructor here does not assign.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.usercenter.vm.MineHeadVM;

import com.airbnb.lottie.LottieAnimationView;
import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract, so the object returned by inflate or bind is a subclass instance, and that subclass
 * supplies setViewModel.
 */
public abstract class FragmentMyHeadInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivSetting;

  /**
   * A LottieAnimationView rather than an ImageView, so it is driven through Lottie methods such as
   * playAnimation instead of a plain image source.
   */
  @NonNull
  public final LottieAnimationView animSign;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMore;

  /**
   * The only LinearLayout here; the RelativeLayout fields below sit beside it as separate
   * containers.
   */
  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlFans;

  @NonNull
  public final RelativeLayout rlGame;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvHint;

  /**
   * Bindable lets data binding give this property an id for change notifications. Assigning the
   * public field directly does not call setViewModel, so anything that method does on a change is
   * skipped.
   */
  @Bindable
  public MineHeadVM mViewModel;

  /**
   * Parameters match the fields in order. Long runs share one type, such as ImageView from
   * ivAvatar to ivMore, except for the Lottie view, and TextView from tvNickname to tvHint. A
   * swapped argument in a run compiles but binds the wrong view.
   */
  public FragmentMyHeadInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, FrameLayout flContainer, ImageView ivAvatar, ImageView ivFrame,
      ImageView ivCrown, ImageView ivLevel, ImageView ivVip, ImageView ivSetting,
      LottieAnimationView animSign, ImageView ivGift, ImageView ivEdit, ImageView ivMessage,
      ImageView ivShare, ImageView ivCert, ImageView ivArrow, ImageView ivMore,
      LinearLayout llStats, RelativeLayout rlHeader, RelativeLayout rlFollow,
      RelativeLayout rlFans, RelativeLayout rlGame, RelativeLayout rlCoupon, TextView tvNickname,
      TextView tvId, TextView tvLevel, TextView tvFollow, TextView tvFans, TextView tvGame,
      TextView tvCoupon, TextView tvPoints, TextView tvGold, TextView tvStatus, TextView tvTag,
      TextView tvDesc, TextView tvCount, TextView tvTime, TextView tvDate, TextView tvAction,
      TextView tvHint) {
    // Must come first under Java rules; the root view and local field count reach ViewDataBinding
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivFrame = ivFrame;
    this.ivCrown = ivCrown;
    this.ivLevel = ivLevel;
    this.ivVip = ivVip;
    this.ivSetting = ivSetting;
    this.animSign = animSign;
    this.ivGift = ivGift;
    this.ivEdit = ivEdit;
    this.ivMessage = ivMessage;
    this.ivShare = ivShare;
    this.ivCert = ivCert;
    this.ivArrow = ivArrow;
    this.ivMore = ivMore;
    this.llStats = llStats;
    this.rlHeader = rlHeader;
    this.rlFollow = rlFollow;
    this.rlFans = rlFans;
    this.rlGame = rlGame;
    this.rlCoupon = rlCoupon;
    this.tvNickname = tvNickname;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvFollow = tvFollow;
    this.tvFans = tvFans;
    this.tvGame = tvGame;
    this.tvCoupon = tvCoupon;
    this.tvPoints = tvPoints;
    this.tvGold = tvGold;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvDesc = tvDesc;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.tvAction = tvAction;
    this.tvHint = tvHint;
  }

  /**
   * Accepts null. Callers should go through this setter rather than the field so the subclass
   * implementation sees the change.
   */
  public abstract void setViewModel(@Nullable MineHeadVM viewModel);

  /**
   * Returns whatever mViewModel holds, and that is null if nothing has stored a view model yet.
   */
  @Nullable
  public MineHeadVM getViewModel() {
    return mViewModel;
  }

  /**
   * The three-argument form; root may be null when attachToRoot is false, following LayoutInflater
   * rules.
   */
  @NonNull
  public static FragmentMyHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view tree, whose root should come from fragment_my_head_info, using the
   * default component.
   */
  public static FragmentMyHeadInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the overload above forwards here, and the cast narrows the inflateInternal result
   * to this class.
   */
  @Deprecated
  @NonNull
  public static FragmentMyHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyHeadInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_head_info, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent; the returned root has no container layout parameters.
   */
  @NonNull
  public static FragmentMyHeadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; passes a null root and attachToRoot false to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentMyHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMyHeadInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_head_info, null, false, component);
  }

  /**
   * Deprecated; hands the component, view and fragment_my_head_info id to ViewDataBinding.bind.
   */
  @Deprecated
  public static FragmentMyHeadInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyHeadInfoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_my_head_info);
  }
}
