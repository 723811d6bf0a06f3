/*
 * Binds the commodity details screen layout to its view references and to a view model. Each
 * static factory method hands the layout resource to the data binding base class, which builds the
 * concrete subclass and fills the final view fields through the constructor. The view model sits
 * in a bindable field, and writes to it go through the abstract setter so the subclass can mark it
 * dirty and schedule a rebind.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import accounttransaction.viewmodel.CommodityDetailsViewModel;

public abstract class CommodityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatTextView anniversaryBeanText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final View lineView;

  /**
   * Read it through getViewModel and write it only through setViewModel. Assigning the field
   * directly neither marks the binding dirty nor notifies observers, so the views would keep
   * showing the previous model.
   */
  @Bindable
  public CommodityDetailsViewModel mViewModel;

  /**
   * The concrete binding calls this with views taken from its mapped bindings array. The local
   * field count tells the base class how many observable slots to reserve for later
   * updateRegistration calls.
   */
  public CommodityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, CoordinatorLayout coordinatorLayout,
      RecyclerView detailRecyclerView, BamenActionBar actionBar,
      AppCompatTextView anniversaryBeanText, AppCompatTextView secondaryText,
      AppCompatTextView badgeText, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.coordinatorLayout = coordinatorLayout;
    this.detailRecyclerView = detailRecyclerView;
    this.actionBar = actionBar;
    this.anniversaryBeanText = anniversaryBeanText;
    this.secondaryText = secondaryText;
    this.badgeText = badgeText;
    this.lineView = lineView;
  }

  @NonNull
  public static CommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so custom binding adapters come from
    // whatever component was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view whose tree was inflated from the commodity details layout, because the layout
   * id is passed on so the base class can match the view to this binding class.
   */
  public static CommodityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public CommodityDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CommodityDetailsViewModel viewModel);

  @Deprecated
  @NonNull
  public static CommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommodityDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_commodity_details, root, attachToRoot, component);
  }

  @NonNull
  public static CommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // generated from any container until the caller adds it somewhere.
    return (CommodityDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_commodity_details, null, false, component);
  }

  @Deprecated
  public static CommodityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommodityDetailsBinding)bind(component, view, R.layout.activity_commodity_details);
  }
}
