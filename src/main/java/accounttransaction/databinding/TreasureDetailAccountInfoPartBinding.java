/*
 * Declares the binding for treasure_detail_account_info_part_layout. It holds fourteen view
 * references fixed in the constructor and two bindable slots: a TreasureDetailBean in
 * mTreasureDetail and a ViewClickListener in mAccountViewModel. Each slot has an abstract setter
 * for a concrete subclass to implement and a plain getter that returns the field. The static
 * inflate and bind factories pass the layout id to ViewDataBinding, so the library supplies the
 * concrete subclass. The shorter overloads use DataBindingUtil's default component.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import account.verify.viewmodel.ViewClickListener;
import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.accounttransaction.ui.widget.ShrinkTextView;
import com.torvenix.pellanix.accounttransaction.R;

/**
 * Abstract: the factories, not callers, obtain the concrete subclass, and that subclass must
 * implement both setters.
 */
public abstract class TreasureDetailAccountInfoPartBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView typeText;

  /**
   * Typed as ShrinkTextView rather than TextView, so callers can reach that widget's own methods
   * without a cast.
   */
  @NonNull
  public final ShrinkTextView descriptionText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  /**
   * The checked state lives in the CheckBox itself; nothing in this class copies it into
   * mTreasureDetail.
   */
  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView totalText;

  /**
   * Null until setTreasureDetail stores a bean; writing the field directly skips the subclass
   * setter.
   */
  @Bindable
  public TreasureDetailBean mTreasureDetail;

  /**
   * Declared as ViewClickListener, so setAccountViewModel takes any implementation of that type.
   */
  @Bindable
  public ViewClickListener mAccountViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The views are assigned in parameter order,
   * so a subclass must pass them in exactly this sequence.
   */
  public TreasureDetailAccountInfoPartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ImageView iconImage, LinearLayout infoLayout,
      TextView nameText, TextView priceText, TextView levelText, TextView typeText,
      ShrinkTextView descriptionText, TextView stockText, TextView countText, TextView timeText,
      CheckBox selectCheckBox, TextView discountText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.levelText = levelText;
    this.typeText = typeText;
    this.descriptionText = descriptionText;
    this.stockText = stockText;
    this.countText = countText;
    this.timeText = timeText;
    this.selectCheckBox = selectCheckBox;
    this.discountText = discountText;
    this.totalText = totalText;
  }

  /**
   * Independent of setAccountViewModel: either may be set first or left null, and null clears the
   * bean.
   */
  public abstract void setTreasureDetail(@Nullable TreasureDetailBean treasureDetail);

  @Nullable
  public TreasureDetailBean getTreasureDetail() {
    // Returns the field as it stands, including a direct assignment that bypassed the setter.
    return mTreasureDetail;
  }

  /**
   * Takes a nullable listener; passing null clears the slot.
   */
  public abstract void setAccountViewModel(@Nullable ViewClickListener accountViewModel);

  @Nullable
  public ViewClickListener getAccountViewModel() {
    return mAccountViewModel;
  }

  @NonNull
  public static TreasureDetailAccountInfoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil.getDefaultComponent() and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TreasureDetailAccountInfoPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the result is inflated with a null parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TreasureDetailAccountInfoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, attachToRoot decides whether the inflated view is added to it or only
    // sized against it.
    return ViewDataBinding.<TreasureDetailAccountInfoPartBinding>inflateInternal(inflater, R.layout.treasure_detail_account_info_part_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TreasureDetailAccountInfoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must attach getRoot() to a container itself.
    return ViewDataBinding.<TreasureDetailAccountInfoPartBinding>inflateInternal(inflater, R.layout.treasure_detail_account_info_part_layout, null, false, component);
  }

  public static TreasureDetailAccountInfoPartBinding bind(@NonNull View view) {
    // Binds an existing view from this layout with the default component instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TreasureDetailAccountInfoPartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from treasure_detail_account_info_part_layout.
    return (TreasureDetailAccountInfoPartBinding)bind(component, view, R.layout.treasure_detail_account_info_part_layout);
  }
}
