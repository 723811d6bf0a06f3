package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.PatternListView;

import accounttransaction.viewmodel.TransactionDetailViewModel;

/**
 * Binding for activity_account_transaction_details. Each final field is a view from that layout
 * and is assigned once in the constructor.
 */
public abstract class AccountTransactionDetailsBinding extends ViewDataBinding {
  @e.b.NonNull
  public final BamenActionBar actionBar;

  @e.b.NonNull
  public final AppCompatButton submitButton;

  @e.b.NonNull
  public final AppCompatTextView titleText;

  @e.b.NonNull
  public final BmRoundCardImageView cardImage;

  @e.b.NonNull
  public final LinearLayoutCompat headerLayout;

  @e.b.NonNull
  public final LinearLayoutCompat contentLayout;

  @e.b.NonNull
  public final LinearLayoutCompat footerLayout;

  @e.b.NonNull
  public final AppCompatTextView statusText;

  /**
   * infoBlock, detailBlock and imageBlock are nested bindings, and the constructor registers each
   * one with setContainedBinding.
   */
  @e.b.NonNull
  public final BaseDetailBinding infoBlock;

  @e.b.NonNull
  public final NestedScrollView scrollView;

  @e.b.NonNull
  public final AppCompatTextView sellerText;

  @e.b.NonNull
  public final AppCompatTextView buyerText;

  @e.b.NonNull
  public final SuccessfulSaleHeadBinding detailBlock;

  @e.b.NonNull
  public final PatternListView patternList;

  @e.b.NonNull
  public final TransactionClosedHeadBinding imageBlock;

  @e.b.NonNull
  public final AppCompatTextView dateText;

  @e.b.NonNull
  public final AppCompatTextView numberText;

  @e.b.NonNull
  public final AppCompatTextView orderText;

  @e.b.NonNull
  public final AppCompatTextView amountText;

  @e.b.NonNull
  public final AppCompatTextView timeText;

  @e.b.NonNull
  public final AppCompatTextView stateText;

  @e.b.NonNull
  public final AppCompatTextView nameText;

  @e.b.NonNull
  public final AppCompatTextView tipText;

  @e.b.NonNull
  public final AppCompatTextView hintText;

  @e.b.NonNull
  public final TextView remarkText;

  @e.b.NonNull
  public final View divider;

  /**
   * Stays null until setViewModel runs, so getViewModel can return null.
   */
  @e.l.Bindable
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
    // This must follow the field assignment, or null would be registered as the contained binding.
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

  public abstract void setViewModel(@e.b.Nullable TransactionDetailViewModel viewModel);

  @e.b.Nullable
  public TransactionDetailViewModel getViewModel() {
    return viewModel;
  }

  @e.b.NonNull
  public static AccountTransactionDetailsBinding inflate(@e.b.NonNull LayoutInflater inflater) {
    // Same as the deprecated overload called with e.l.m_2.a() as the component.
    return inflate(inflater, e.l.m_2.a());
  }

  @Deprecated
  @e.b.NonNull
  public static AccountTransactionDetailsBinding inflate(@e.b.NonNull LayoutInflater inflater,
      @e.b.Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is in no hierarchy
    // until the caller adds it.
    return ViewDataBinding.<AccountTransactionDetailsBinding>a(inflater, R.layout.activity_account_transaction_details, null, false, component);
  }

  @e.b.NonNull
  public static AccountTransactionDetailsBinding inflate(@e.b.NonNull LayoutInflater inflater,
      @e.b.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, e.l.m_2.a());
  }

  @Deprecated
  @e.b.NonNull
  public static AccountTransactionDetailsBinding inflate(@e.b.NonNull LayoutInflater inflater,
      @e.b.Nullable ViewGroup root, boolean attachToRoot, @e.b.Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<AccountTransactionDetailsBinding>a(inflater, R.layout.activity_account_transaction_details, root, attachToRoot, component);
  }

  public static AccountTransactionDetailsBinding bind(@e.b.NonNull View view) {
    return bind(view, e.l.m_2.a());
  }

  @Deprecated
  public static AccountTransactionDetailsBinding bind(@e.b.NonNull View view,
      @e.b.Nullable Object component) {
    // The cast assumes view is the root of activity_account_transaction_details.
    return (AccountTransactionDetailsBinding)bind(component, view, R.layout.activity_account_transaction_details);
  }
}
