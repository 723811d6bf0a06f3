/*
 * Describes the list item that shows one treasure-taking entry. Final fields hold the item's text
 * views, thumbnail, progress bar, guidelines and layouts, and a bindable bean supplies the data.
 * The static inflate and bind methods pass the item layout resource to the data binding base
 * class, which creates the concrete binding and fills the fields. The concrete class then writes
 * the bean's values into the views whenever it rebinds.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

public abstract class TakeTreasureWaitingBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView goTakeTreasureText;

  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final View lineView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final CardView thumbImgCard;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final RelativeLayout goDetailLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView buyStatusView;

  /**
   * Write through setTakeTreasure so the new bean marks the binding dirty and schedules a rebind.
   * Setting the field directly leaves the views showing the previous bean.
   */
  @Bindable
  public TakeTreasureBean mTakeTreasure;

  /**
   * The order of this parameter list is the order the concrete class must follow when it casts
   * entries of its bindings array.
   */
  public TakeTreasureWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTimeText, TextView goTakeTreasureText, Guideline leftGuideLine, View lineView,
      ProgressBar progressBar, Guideline rightGuideLine, ImageView thumbImage,
      CardView thumbImgCard, TextView gameNameText, RelativeLayout goDetailLayout,
      TextView priceText, TextView progressText, TextView rechargeText, TextView titleText,
      TextView buyStatusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeText = endTimeText;
    this.goTakeTreasureText = goTakeTreasureText;
    this.leftGuideLine = leftGuideLine;
    this.lineView = lineView;
    this.progressBar = progressBar;
    this.rightGuideLine = rightGuideLine;
    this.thumbImage = thumbImage;
    this.thumbImgCard = thumbImgCard;
    this.gameNameText = gameNameText;
    this.goDetailLayout = goDetailLayout;
    this.priceText = priceText;
    this.progressText = progressText;
    this.rechargeText = rechargeText;
    this.titleText = titleText;
    this.buyStatusView = buyStatusView;
  }

  /**
   * When the parent is passed with attachToRoot false, the layout parameters are generated from
   * that parent while adding the view is left to the caller, as a list adapter needs.
   */
  @NonNull
  public static TakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view inflated from the waiting item layout, and uses the default binding
   * component.
   */
  public static TakeTreasureWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public TakeTreasureBean getTakeTreasure() {
    return mTakeTreasure;
  }

  public abstract void setTakeTreasure(@Nullable TakeTreasureBean takeTreasure);

  @Deprecated
  @NonNull
  public static TakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TakeTreasureWaitingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycle_item_take_treasure_waiting, root, attachToRoot, component);
  }

  @NonNull
  public static TakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not generated from any container.
    return (TakeTreasureWaitingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycle_item_take_treasure_waiting, null, false, component);
  }

  @Deprecated
  public static TakeTreasureWaitingBinding bind(@NonNull View view, @Nullable Object component) {
    return (TakeTreasureWaitingBinding)bind(component, view, R.layout.recycle_item_take_treasure_waiting);
  }
}
