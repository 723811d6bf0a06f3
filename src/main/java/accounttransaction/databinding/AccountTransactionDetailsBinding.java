/*
 * Gives typed access to every view of the activity_account_transaction_details layout and to one
 * bindable TransactionDetailViewModel variable. Each inflate or bind overload ends in
 * ViewDataBinding with that layout id. The library then calls the constructor with the views it
 * has already found, and the final fields keep those references for the life of the binding. Three
 * fields are bindings of included layouts, registered here as contained bindings. The view model
 * reaches the layout only through setViewModel.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.PatternListView;

import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel;

public abstract class AccountTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final BmRoundCardImageView cardImage;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final BaseDetailBinding infoBlock;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView sellerText;

  @NonNull
  public final AppCompatTextView buyerText;

  @NonNull
  public final SuccessfulSaleHeadBinding detailBlock;

  @NonNull
  public final PatternListView patternList;

  @NonNull
  public final TransactionClosedHeadBinding imageBlock;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final AppCompatTextView orderText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView stateText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final View divider;

  /**
   * The variable the layout expressions read. It stays null until a view model is set, and
   * getViewModel returns it as last stored.
   */
  @Bindable
  public TransactionDetailViewModel viewModel;

  public AccountTransactionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, AppCompatButton submitButton,
      AppCompatTextView titleText, BmRoundCardImageView cardImage,
      LinearLayoutCompat headerLayout, LinearLayoutCompat contentLayout,
      LinearLayoutCompat footerLayout, AppCompatTextView statusText, BaseDetailBinding infoBlock,
      NestedScrollView scrollView, AppCompatTextView sellerText, AppCompatTextView buyerText,
      SuccessfulSaleHeadBinding detailBlock, PatternListView patternList,
      TransactionClosedHeadBinding imageBlock, AppCompatTextView dateText,
      AppCompatTextView numberText, AppCompatTextView orderText, AppCompatTextView amountText,
      AppCompatTextView timeText, AppCompatTextView stateText, AppCompatTextView nameText,
      AppCompatTextView tipText, AppCompatTextView hintText, TextView remarkText, View divider) {
    // ViewDataBinding keeps the component and root view and uses the field count to track the
    // values the layout observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.cardImage = cardImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.statusText = statusText;
    this.infoBlock = infoBlock;
    // Registering the included binding makes this binding its container, so rebind requests raised
    // by the child are forwarded here. detailBlock and imageBlock below are registered the same
    // way.
    setContainedBinding(this.infoBlock);
    this.scrollView = scrollView;
    this.sellerText = sellerText;
    this.buyerText = buyerText;
    this.detailBlock = detailBlock;
    setContainedBinding(this.detailBlock);
    this.patternList = patternList;
    this.imageBlock = imageBlock;
    setContainedBinding(this.imageBlock);
    this.dateText = dateText;
    this.numberText = numberText;
    this.orderText = orderText;
    this.amountText = amountText;
    this.timeText = timeText;
    this.stateText = stateText;
    this.nameText = nameText;
    this.tipText = tipText;
    this.hintText = hintText;
    this.remarkText = remarkText;
    this.divider = divider;
  }

  /**
   * Abstract, so a concrete subclass must supply the body. The parameter is nullable, so the
   * layout has to cope with a missing view model.
   */
  public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);

  @Nullable
  public TransactionDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AccountTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and ignores the layout
    // parameters of its root element. The caller must add it to a hierarchy.
    return ViewDataBinding.<AccountTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_account_transaction_details, null, false, component);
  }

  @NonNull
  public static AccountTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated overload, so both paths end in the same
    // inflateInternal call with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the tree is added to root during inflation.
    // With a root but false, root only supplies layout parameters.
    return ViewDataBinding.<AccountTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_account_transaction_details, root, attachToRoot, component);
  }

  public static AccountTransactionDetailsBinding bind(@NonNull View view) {
    // For a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountTransactionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of activity_account_transaction_details, because
    // the library resolves the binding from that layout id.
    return (AccountTransactionDetailsBinding)bind(component, view, R.layout.activity_account_transaction_details);
  }
}
