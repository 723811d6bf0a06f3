/*
 * Exposes typed, final references to the four views of the bm_app_detail_cloud_archiving layout: a
 * ConstraintLayout root and three TextViews for a title, a size and a date. The inflate and bind
 * methods that take no component only fill in DataBindingUtil's default component and forward to
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding, which builds the
 * concrete binding object, and cast what comes back to this type.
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

public abstract class AppDetailCloudArchivingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView cloudTitleText;

  @NonNull
  public final TextView cloudSizeText;

  @NonNull
  public final TextView cloudDateText;

  /**
   * The class is abstract, so an instance can only be a concrete subclass, which the static
   * factories obtain through ViewDataBinding. The view arguments must be the ones found in the
   * inflated layout, because the final fields cannot be reassigned afterwards.
   */
  public AppDetailCloudArchivingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView cloudTitleText,
      TextView cloudSizeText, TextView cloudDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cloudTitleText = cloudTitleText;
    this.cloudSizeText = cloudSizeText;
    this.cloudDateText = cloudDateText;
  }

  @NonNull
  public static AppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppDetailCloudArchivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Fails with ClassCastException if the layout id maps to a binding of another class.
    return (AppDetailCloudArchivingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bm_app_detail_cloud_archiving, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AppDetailCloudArchivingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bm_app_detail_cloud_archiving, null, false, bindingComponent);
  }

  @Deprecated
  public static AppDetailCloudArchivingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AppDetailCloudArchivingBinding)bind(bindingComponent, view, R.layout.bm_app_detail_cloud_archiving);
  }
}
