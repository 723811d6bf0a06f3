/*
 * Declares the binding for the fragment_transaction layout. The constructor takes its views once,
 * and a bindable BmTransactionViewModel is held in mViewModel. Instances come only from the static
 * factories, which pass R.layout.fragment_transaction to ViewDataBinding's inflateInternal or
 * bind. The two-argument inflate overloads inflate with no parent and without attaching. The model
 * reaches the layout only through a concrete subclass's setViewModel.
 */
package accounttransaction.databinding;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import accounttransaction.viewmodel.BmTransactionViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract: the factories never construct this class directly, and a concrete subclass must
 * implement setViewModel.
 */
public abstract class FragmentTransactionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  /**
   * Separate from avatarImage: this one is a CircleImageView, and changing one view does not
   * affect the other.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View divider;

  /**
   * viewPager and magicIndicator are held as independent references; nothing in this class links
   * the indicator to the pager.
   */
  @NonNull
  public final NoHorizontalViewPager viewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView buttonText;

  /**
   * Null until setViewModel stores a model. Assigning it directly bypasses setViewModel and so
   * skips whatever change handling the subclass performs there.
   */
  @Bindable
  public BmTransactionViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The views are stored in parameter
   * order, so a subclass must pass them in exactly this sequence or fields will point at the wrong
   * views.
   */
  public FragmentTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView avatarImage, TextView titleText, CircleImageView avatar,
      CoordinatorLayout coordinatorLayout, ImageView iconImage, ImageView shareImage,
      FrameLayout contentFrame, LinearLayout infoLayout, LinearLayout priceLayout,
      LinearLayout tabLayout, TextView nameText, TextView priceText, RecyclerView recyclerView,
      FrameLayout emptyFrame, SmartRefreshLayout refreshLayout, RelativeLayout headerLayout,
      View divider, NoHorizontalViewPager viewPager, MagicIndicator magicIndicator,
      TextView statusText, FrameLayout overlayFrame, TextView timeText, TextView countText,
      TextView amountText, TextView subtitleText, ImageView arrowImage, TextView dateText,
      TextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.avatar = avatar;
    this.coordinatorLayout = coordinatorLayout;
    this.iconImage = iconImage;
    this.shareImage = shareImage;
    this.contentFrame = contentFrame;
    this.infoLayout = infoLayout;
    this.priceLayout = priceLayout;
    this.tabLayout = tabLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.recyclerView = recyclerView;
    this.emptyFrame = emptyFrame;
    this.refreshLayout = refreshLayout;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
    this.statusText = statusText;
    this.overlayFrame = overlayFrame;
    this.timeText = timeText;
    this.countText = countText;
    this.amountText = amountText;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
    this.dateText = dateText;
    this.buttonText = buttonText;
  }

  /**
   * Accepts null, which clears the model; how the views react is left to the subclass.
   */
  public abstract void setViewModel(@Nullable BmTransactionViewModel viewModel);

  /**
   * Returns mViewModel directly, so a direct write to the field shows here even though
   * setViewModel was never called.
   */
  @Nullable
  public BmTransactionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout params, if
    // root is non-null.
    return ViewDataBinding.<FragmentTransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, so the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentTransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction, null, false, component);
  }

  public static FragmentTransactionBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_transaction for the cast to hold.
    return (FragmentTransactionBinding)bind(component, view, R.layout.fragment_transaction);
  }
}
