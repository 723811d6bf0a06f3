/*
 * Gives typed, non-null access to the views of the activity_card_details layout: an action bar,
 * eight text views, six numbered LinearLayout rows, two RelativeLayout sections and two more text
 * views. Every inflate and bind overload uses that same layout id and goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which returns the concrete instance
 * whose constructor assigns each field. No bindable variables are declared, so callers fill the
 * views directly.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract, so instances come only from inflate or bind; each field is final and NonNull once the
 * constructor has run.
 */
public abstract class FragmentDialogUpdateinfoBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvNote;

  /**
   * llRow1 to llRow6 are separate fields rather than an array, so code that handles all rows alike
   * has to name each one.
   */
  @NonNull
  public final LinearLayout llRow1;

  @NonNull
  public final LinearLayout llRow2;

  @NonNull
  public final LinearLayout llRow3;

  @NonNull
  public final LinearLayout llRow4;

  @NonNull
  public final LinearLayout llRow5;

  @NonNull
  public final LinearLayout llRow6;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvExtra;

  /**
   * Arguments are stored in the order given. Many neighbours share a type: eight TextViews, then
   * six LinearLayouts. A swapped pair therefore compiles but points a field at the wrong view.
   */
  public FragmentDialogUpdateinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, TextView tvName, TextView tvType,
      TextView tvNumber, TextView tvDate, TextView tvAmount, TextView tvStatus, TextView tvOwner,
      TextView tvNote, LinearLayout llRow1, LinearLayout llRow2, LinearLayout llRow3,
      LinearLayout llRow4, LinearLayout llRow5, LinearLayout llRow6, RelativeLayout rlTop,
      RelativeLayout rlBottom, TextView tvFooter, TextView tvExtra) {
    // Java requires the superclass call first; the view fields are assigned only after
    // ViewDataBinding has taken the root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvNumber = tvNumber;
    this.tvDate = tvDate;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvOwner = tvOwner;
    this.tvNote = tvNote;
    this.llRow1 = llRow1;
    this.llRow2 = llRow2;
    this.llRow3 = llRow3;
    this.llRow4 = llRow4;
    this.llRow5 = llRow5;
    this.llRow6 = llRow6;
    this.rlTop = rlTop;
    this.rlBottom = rlBottom;
    this.tvFooter = tvFooter;
    this.tvExtra = tvExtra;
  }

  /**
   * Root may be null only when attachToRoot is false, in which case it just supplies layout
   * parameters; the default binding component is used.
   */
  @NonNull
  public static FragmentDialogUpdateinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in should be the root of a tree inflated from activity_card_details, the
   * layout id used by the two-argument bind.
   */
  public static FragmentDialogUpdateinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the other three-argument inflate call
   * ends here.
   */
  @Deprecated
  @NonNull
  public static FragmentDialogUpdateinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDialogUpdateinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogUpdateinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; inflates with a null parent and attachToRoot false, so the caller must add the
   * returned root to a container itself.
   */
  @Deprecated
  @NonNull
  public static FragmentDialogUpdateinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDialogUpdateinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_details, null, false, component);
  }

  /**
   * Deprecated; the component, view and layout id are passed to ViewDataBinding.bind, and the cast
   * narrows its result.
   */
  @Deprecated
  public static FragmentDialogUpdateinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogUpdateinfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_card_details);
  }
}
