/*
 * Gives typed, non-null access to every view in the dialog_user_sign_success layout: buttons,
 * images, text views, containers and two bare View dividers. Callers get an instance from inflate,
 * which builds a new view tree from that layout, or from bind, which wraps a tree already inflated
 * from it. Each overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id, and the instance returned has had its constructor fill every field. No bindable
 * variables are declared, so the class carries views only and callers set all content through the
 * fields.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract, so an instance exists only as a subclass obtained through inflate or bind. The view
 * fields are final and assigned once in the constructor, and each is marked NonNull, so callers
 * use them without null checks.
 */
public abstract class DialogUserSignSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFirst;

  @NonNull
  public final AppCompatButton btnSecond;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * A plain ImageView, unlike the AppCompatImageView fields around it; changing its type means
   * changing the matching constructor parameter as well.
   */
  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayoutCompat llButtons;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayoutCompat llFooter;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatImageView ivSuccess;

  /**
   * Typed as bare View, so only View methods such as visibility or background apply without a
   * cast; dividerBottom below is the same.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Parameters map one for one onto the fields in declaration order. Several neighbours share a
   * type, such as the AppCompatTextView run from tvTitle to tvSubtitle and the TextView run from
   * tvCount to tvPoints, so a swapped argument still compiles but ties a field to the wrong view.
   */
  public DialogUserSignSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnFirst, AppCompatButton btnSecond,
      ConstraintLayout layoutTop, ConstraintLayout layoutContent, AppCompatImageView ivClose,
      AppCompatImageView ivIcon, ImageView ivBadge, AppCompatImageView ivStatus,
      LinearLayoutCompat llButtons, LinearLayoutCompat llInfo, LinearLayout llRoot,
      LinearLayoutCompat llFooter, AppCompatTextView tvTitle, AppCompatTextView tvMessage,
      AppCompatTextView tvSubtitle, TextView tvCount, TextView tvAmount, TextView tvDate,
      TextView tvTime, TextView tvPoints, AppCompatTextView tvReward, AppCompatTextView tvHint,
      AppCompatTextView tvCoin, AppCompatTextView tvDays, AppCompatTextView tvTip,
      AppCompatImageView ivSuccess, View dividerTop, View dividerBottom) {
    // Java requires this call first, so ViewDataBinding receives the component, root view and
    // local field count before any view field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.layoutTop = layoutTop;
    this.layoutContent = layoutContent;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivBadge = ivBadge;
    this.ivStatus = ivStatus;
    this.llButtons = llButtons;
    this.llInfo = llInfo;
    this.llRoot = llRoot;
    this.llFooter = llFooter;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvCount = tvCount;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvPoints = tvPoints;
    this.tvReward = tvReward;
    this.tvHint = tvHint;
    this.tvCoin = tvCoin;
    this.tvDays = tvDays;
    this.tvTip = tvTip;
    this.ivSuccess = ivSuccess;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Following LayoutInflater rules, with attachToRoot false the root only supplies layout
   * parameters and may be null; with true the inflated tree is also added to root.
   */
  @NonNull
  public static DialogUserSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of an already inflated dialog_user_sign_success layout and uses the
   * default binding component.
   */
  public static DialogUserSignSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that the three-argument inflate reaches; the cast narrows the
   * inflateInternal result to this class.
   */
  @Deprecated
  @NonNull
  public static DialogUserSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogUserSignSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_sign_success, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attach, so the returned root carries no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static DialogUserSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogUserSignSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_sign_success, null, false, component);
  }

  /**
   * Deprecated; the component goes first, then the view and this layout id, the argument order
   * ViewDataBinding.bind takes.
   */
  @Deprecated
  public static DialogUserSignSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserSignSuccessBinding)ViewDataBinding.bind(component, view, R.layout.dialog_user_sign_success);
  }
}
