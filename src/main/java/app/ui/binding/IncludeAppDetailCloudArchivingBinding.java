/*
 * Gives final references to the root ConstraintLayout and the title, size and date TextViews of
 * include_app_detail_cloud_archiving. It mirrors AppDetailCloudArchivingBinding view for view.
 * However, its fields are named titleText, sizeText and dateText, it inflates a different layout,
 * and the two classes are unrelated, so casting one to the other fails. The entry points without a
 * component add DataBindingUtil's default component and reach ViewDataBinding through the
 * deprecated overloads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class IncludeAppDetailCloudArchivingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  /**
   * Each view is assigned once. titleText, sizeText and dateText are all TextView, so swapping
   * those arguments still compiles but puts text into the wrong view.
   */
  public IncludeAppDetailCloudArchivingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView titleText, TextView sizeText,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.sizeText = sizeText;
    this.dateText = dateText;
  }

  @NonNull
  public static IncludeAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout params. With attachToRoot true,
    // the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeAppDetailCloudArchivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (IncludeAppDetailCloudArchivingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_app_detail_cloud_archiving, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root is returned unattached.
    return (IncludeAppDetailCloudArchivingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_app_detail_cloud_archiving, null, false, bindingComponent);
  }

  @Deprecated
  public static IncludeAppDetailCloudArchivingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was laid out from include_app_detail_cloud_archiving.
    return (IncludeAppDetailCloudArchivingBinding)bind(bindingComponent, view, R.layout.include_app_detail_cloud_archiving);
  }
}
