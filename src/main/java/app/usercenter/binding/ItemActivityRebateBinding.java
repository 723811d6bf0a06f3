/*
 * Gives typed access to the four views of the item_activity_rebate layout and holds two bindable
 * variables, a Boolean checked flag and a GameActivityBean. Instances come from inflate or bind
 * through ViewDataBinding with that layout id. The variables go in through the abstract setters,
 * and the getters return the stored fields unchanged.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.GameActivityBean;

public abstract class ItemActivityRebateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * A boxed Boolean, so it has three states. getChecked may return null, and unboxing that into a
   * boolean throws NullPointerException.
   */
  @Bindable
  public Boolean mChecked;

  @Bindable
  public GameActivityBean mActivity;

  /**
   * Only four views are passed, so the button, image and two text views are all that callers can
   * reach from here besides the variables.
   */
  public ItemActivityRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ImageView ivCover, TextView tvTitle, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
  }

  /**
   * Abstract and accepts null; the subclass returned by inflate or bind supplies the body.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  /**
   * Abstract and nullable like setChecked; direct writes to mActivity do not go through it.
   */
  public abstract void setActivity(@Nullable GameActivityBean activity);

  @Nullable
  public GameActivityBean getActivity() {
    return mActivity;
  }

  /**
   * Root may be null only when attachToRoot is false; the default binding component is used.
   */
  @NonNull
  public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemActivityRebateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated; both inflate paths with a component end in inflateInternal with
    // item_activity_rebate.
    return (ItemActivityRebateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_activity_rebate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemActivityRebateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_activity_rebate, null, false, component);
  }

  /**
   * Deprecated; the view should be the root of an inflated item_activity_rebate tree.
   */
  @Deprecated
  public static ItemActivityRebateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActivityRebateBinding)ViewDataBinding.bind(component, view, R.layout.item_activity_rebate);
  }
}
