/*
 * Declares the abstract binding for the activity_download_setting layout, which holds an action
 * bar, three toggles and a title. It also holds one bindable ViewClickListener called setting,
 * whose setter a concrete subclass must supply. Every inflate and bind overload that takes no
 * component delegates to the overload with a component, using the default DataBindingComponent, so
 * instances are created either by inflating the layout or by binding an existing view.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import account.verify.viewmodel.ViewClickListener;
import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityDownloadSettingBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final ToggleButton firstToggle;

  @NonNull
  public final ToggleButton secondToggle;

  @NonNull
  public final ToggleButton thirdToggle;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public ViewClickListener setting;

  public ActivityDownloadSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, ToggleButton firstToggle, ToggleButton secondToggle,
      ToggleButton thirdToggle, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.firstToggle = firstToggle;
    this.secondToggle = secondToggle;
    this.thirdToggle = thirdToggle;
    this.titleText = titleText;
  }

  /**
   * Abstract, so only the concrete subclass decides how a new listener marks bindings dirty and
   * requests a rebind.
   */
  public abstract void setSetting(@Nullable ViewClickListener setting);

  @Nullable
  public ViewClickListener getSetting() {
    return setting;
  }

  @NonNull
  public static ActivityDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDownloadSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource id so the data binding machinery builds the matching concrete
    // subclass. The root and attachToRoot arguments are forwarded to the inflation as given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_setting, root, attachToRoot, (Object) component);
  }

  @NonNull
  public static ActivityDownloadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated view is returned detached and gets no layout
    // params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_setting, null, false, (Object) component);
  }

  @Deprecated
  public static ActivityDownloadSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id for an already inflated view and casts the result
    // to this type.
    return (ActivityDownloadSettingBinding)bind((Object) component, view, R.layout.activity_download_setting);
  }
}
