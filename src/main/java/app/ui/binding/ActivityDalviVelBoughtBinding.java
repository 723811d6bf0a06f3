/*
 * Declares the abstract binding for activity_one_yuan_bought: seven final fields, two of them
 * nested bindings, and the static inflate and bind entry points. A concrete subclass maps the
 * views and passes them in. This constructor stores them and registers the two nested bindings as
 * contained, so they report to this one. Both entry points use the default binding component and
 * cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

/**
 * The bought 0/1-yuan gift page (activity_one_yuan_bought): the gift card and the fail view are
 * nested bindings.
 */
public abstract class ActivityDalviVelBoughtBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final BmAppInfoItemView appInfoView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BmDetailProgressNewButton downloadBtn;

  @NonNull
  public final BaseBoughtFailBinding failBinding;

  @NonNull
  public final DalviVelVipGiftItemBinding giftBinding;

  @NonNull
  public final TextView remarkText;

  public ActivityDalviVelBoughtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, BmAppInfoItemView appInfoView, LinearLayout contentLayout,
      BmDetailProgressNewButton downloadBtn, BaseBoughtFailBinding failBinding,
      DalviVelVipGiftItemBinding giftBinding, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.appInfoView = appInfoView;
    this.contentLayout = contentLayout;
    this.downloadBtn = downloadBtn;
    this.failBinding = failBinding;
    // Registers the fail binding as a child of this binding, so its rebind requests are handled
    // through this one.
    setContainedBinding(this.failBinding);
    this.giftBinding = giftBinding;
    // Same for the gift card; each nested binding must be registered after its field is set, since
    // the call reads the field.
    setContainedBinding(this.giftBinding);
    this.remarkText = remarkText;
  }

  @NonNull
  public static ActivityDalviVelBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: with true and a non-null root, the inflated view is
    // added to root.
    return (ActivityDalviVelBoughtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_one_yuan_bought, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDalviVelBoughtBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the view belongs to a layout that maps to another
    // binding class.
    return (ActivityDalviVelBoughtBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_one_yuan_bought);
  }
}
