/*
 * Holds typed references to the views of the fragment_app_details_gift_tab layout and a bindable
 * GiftTabViewModel, and offers static factories that either inflate that layout or wrap a view
 * that is already inflated. Each factory without a component calls the deprecated overload of the
 * same kind, passing DataBindingUtil.getDefaultComponent(), and that overload hands the layout id
 * to ViewDataBinding. The constructor does no view lookup: it forwards the framework arguments to
 * ViewDataBinding and stores the views it is given. Model state lives in mGiftInfo, which the
 * abstract setGiftInfo writes and getGiftInfo reads back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.appdetails.comment.GiftTabViewModel;

import com.torvenix.pellanix.appcenter.R;

public abstract class AppDetailsGiftTabBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  public GiftTabViewModel mGiftInfo;

  public AppDetailsGiftTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, FrameLayout container, LinearLayout leftLayout, LinearLayout middleLayout,
      LinearLayout rightLayout, ImageView giftIcon, TextView titleText, TextView subtitleText,
      TextView countText, TextView timeText, TextView statusText, TextView descText,
      TextView actionText, View topDivider, View bottomDivider) {
    // Records the binding component, takes _root as the binding's root view and reserves listener
    // slots for _localFieldCount observed fields before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.container = container;
    this.leftLayout = leftLayout;
    this.middleLayout = middleLayout;
    this.rightLayout = rightLayout;
    this.giftIcon = giftIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.descText = descText;
    this.actionText = actionText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static AppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, LayoutInflater ignores attachToRoot even when it is true, because there is
    // nothing to attach to, so the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppDetailsGiftTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the last model stored, or null if none was set; it does not trigger a rebind or read
   * any view.
   */
  @Nullable
  public GiftTabViewModel getGiftInfo() {
    return mGiftInfo;
  }

  public abstract void setGiftInfo(@Nullable GiftTabViewModel giftInfo);

  @Deprecated
  @NonNull
  public static AppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_gift_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_gift_tab, null, false, component);
  }

  @Deprecated
  public static AppDetailsGiftTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppDetailsGiftTabBinding) ViewDataBinding.bind(component, view, R.layout.fragment_app_details_gift_tab);
  }
}
