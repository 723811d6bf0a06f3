/*
 * Abstract binding for include_detail_welfare_task that holds seventeen views as final fields: one
 * ImageView, five LinearLayout containers, one RelativeLayout, seven TextViews and three plain
 * Views. The constructor only stores them and passes the local field count to ViewDataBinding, and
 * it registers no contained binding. Instances come from the static inflate and bind methods,
 * which resolve the default component when none is given and cast what ViewDataBinding returns for
 * R.layout.include_detail_welfare_task.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class IncludeDetailWelfareTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout taskContainerOne;

  @NonNull
  public final LinearLayout taskContainerTwo;

  @NonNull
  public final LinearLayout taskContainerThree;

  @NonNull
  public final LinearLayout taskContainerFour;

  @NonNull
  public final LinearLayout taskContainerFive;

  @NonNull
  public final RelativeLayout rewardLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  /**
   * Parameters come in the same order as the fields. A subclass must pass the views in exactly
   * this sequence, because many parameters share a type, so a swapped pair would still compile and
   * land in the wrong field.
   */
  public IncludeDetailWelfareTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout taskContainerOne, LinearLayout taskContainerTwo,
      LinearLayout taskContainerThree, LinearLayout taskContainerFour,
      LinearLayout taskContainerFive, RelativeLayout rewardLayout, TextView titleText,
      TextView descriptionText, TextView statusText, TextView rewardText, TextView countText,
      TextView timeText, TextView actionText, View dividerOne, View dividerTwo, View dividerThree) {
    // Only the local field count goes to the superclass; each view is kept in its own field here.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.taskContainerOne = taskContainerOne;
    this.taskContainerTwo = taskContainerTwo;
    this.taskContainerThree = taskContainerThree;
    this.taskContainerFour = taskContainerFour;
    this.taskContainerFive = taskContainerFive;
    this.rewardLayout = rewardLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.rewardText = rewardText;
    this.countText = countText;
    this.timeText = timeText;
    this.actionText = actionText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  @NonNull
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that have no DataBindingComponent can still inflate
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeDetailWelfareTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, and the returned binding still
    // refers to the inflated layout.
    return (IncludeDetailWelfareTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_detail_welfare_task, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return (IncludeDetailWelfareTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_detail_welfare_task, null, false, component);
  }

  @Deprecated
  public static IncludeDetailWelfareTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates or fetches the binding for a view already inflated from this layout.
    return (IncludeDetailWelfareTaskBinding)bind(component, view, R.layout.include_detail_welfare_task);
  }
}
