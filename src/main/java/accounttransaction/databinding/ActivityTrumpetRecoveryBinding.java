/*
 * Abstract data-binding base for the activity_trumpet_recovery layout. It stores seventeen final
 * view references and a nullable view model. The concrete subclass supplies the views through the
 * constructor and implements setViewModel; getViewModel only reads the field. Instances come from
 * inflate, which builds the layout, or from bind, which wraps a view tree already inflated from
 * it.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import accounttransaction.viewmodel.TrumpetRecoveryViewModel;

/**
 * Abstract binding for R.layout.activity_trumpet_recovery (the recycle screen): the game and
 * sub-account rows, the valuation, the apply button, the customer-service link and the two
 * advert rows.
 */
public abstract class ActivityTrumpetRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAction;
  @NonNull
  public final LinearLayout llTab;
  @NonNull
  public final BamenActionBar actionBar;
  @NonNull
  public final LinearLayout llTitle;
  @NonNull
  public final LinearLayout llLabel;
  @NonNull
  public final LinearLayout llBadge;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvLabel;
  @NonNull
  public final TextView tvValueTips;
  @NonNull
  public final TextView tvLink;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final TextView highlightView;
  @NonNull
  public final TextView tvHint;
  @NonNull
  public final TextView tvJumpPageCloseMakeup;
  @NonNull
  public final TextView tvSubtitle;
  @NonNull
  public final TextView tvJumpPageNext;
  @NonNull
  public final TextView tvFooter;

  @Nullable
  public TrumpetRecoveryViewModel viewModel;

  /**
   * The views must arrive in exactly this parameter order. Many of them share the TextView or
   * LinearLayout type, so a swap compiles and silently binds the wrong view.
   */
  public ActivityTrumpetRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAction, LinearLayout llTab, BamenActionBar actionBar, LinearLayout llTitle,
      LinearLayout llLabel, LinearLayout llBadge, TextView tvTitle, TextView tvLabel,
      TextView tvValueTips, TextView tvLink, TextView tvStatus, TextView highlightView,
      TextView tvHint, TextView tvJumpPageCloseMakeup, TextView tvSubtitle, TextView tvJumpPageNext,
      TextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAction = tvAction;
    this.llTab = llTab;
    this.actionBar = actionBar;
    this.llTitle = llTitle;
    this.llLabel = llLabel;
    this.llBadge = llBadge;
    this.tvTitle = tvTitle;
    this.tvLabel = tvLabel;
    this.tvValueTips = tvValueTips;
    this.tvLink = tvLink;
    this.tvStatus = tvStatus;
    this.highlightView = highlightView;
    this.tvHint = tvHint;
    this.tvJumpPageCloseMakeup = tvJumpPageCloseMakeup;
    this.tvSubtitle = tvSubtitle;
    this.tvJumpPageNext = tvJumpPageNext;
    this.tvFooter = tvFooter;
  }

  /**
   * Implemented by the concrete binding, which decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable TrumpetRecoveryViewModel viewModel);

  @Nullable
  public TrumpetRecoveryViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityTrumpetRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityTrumpetRecoveryBinding>inflateInternal(inflater, R.layout.activity_trumpet_recovery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTrumpetRecoveryBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from activity_trumpet_recovery.
    return (ActivityTrumpetRecoveryBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_trumpet_recovery);
  }
}
