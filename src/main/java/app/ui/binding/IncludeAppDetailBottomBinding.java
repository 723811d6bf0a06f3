/*
 * Binds the include_app_detail_bottom layout: three AppDetailProgressButton views, three plain
 * Buttons, two LinearLayouts, a RelativeLayout and three TextViews, plus a bindable
 * AppDetailViewModel. Static factories inflate the layout or bind an existing view through the
 * data binding library, and the short overloads fill in DataBindingUtil's default component. The
 * model is read through getModel and set through an abstract setModel that a concrete subclass
 * supplies.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.appdetails.comment.AppDetailViewModel;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton;

public abstract class IncludeAppDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppDetailProgressButton primaryButton;

  @NonNull
  public final AppDetailProgressButton secondaryButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppDetailProgressButton progressButton;

  @NonNull
  public final Button openButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView versionText;

  @Bindable
  public AppDetailViewModel mModel;

  /**
   * Twelve views arrive in a fixed order that must match the argument order the caller uses.
   * Swapping two of the same type, such as the three progress buttons, would still compile but
   * wire the wrong views to the fields.
   */
  public IncludeAppDetailBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppDetailProgressButton primaryButton,
      AppDetailProgressButton secondaryButton, Button cancelButton, Button confirmButton,
      AppDetailProgressButton progressButton, Button openButton, LinearLayout actionsLayout,
      LinearLayout infoLayout, RelativeLayout headerLayout, TextView sizeText, TextView nameText,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.progressButton = progressButton;
    this.openButton = openButton;
    this.actionsLayout = actionsLayout;
    this.infoLayout = infoLayout;
    this.headerLayout = headerLayout;
    this.sizeText = sizeText;
    this.nameText = nameText;
    this.versionText = versionText;
  }

  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeAppDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AppDetailViewModel getModel() {
    return mModel;
  }

  /**
   * This is abstract, so each concrete binding decides how a new model, or null, is stored and
   * applied.
   */
  public abstract void setModel(@Nullable AppDetailViewModel model);

  @Deprecated
  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_app_detail_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned detached with no parent layout
    // parameters applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_app_detail_bottom, null, false, component);
  }

  @Deprecated
  public static IncludeAppDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an include_app_detail_bottom tree, because the
    // lookup uses that layout id.
    return (IncludeAppDetailBottomBinding)bind(component, view, R.layout.include_app_detail_bottom);
  }
}
