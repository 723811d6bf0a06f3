/*
 * Wraps the activity_app_permissions_information layout, giving typed access to its action bar and
 * a RecyclerView. Callers normally use the three-argument inflate, the one-argument inflate or
 * bind(View). Each of these supplies DataBindingUtil's default component and delegates to a
 * deprecated overload, which asks ViewDataBinding to inflate or bind the layout id and casts the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class AppPermissionsInformationBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView permissionRecyclerView;

  public AppPermissionsInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, RecyclerView permissionRecyclerView) {
    // _localFieldCount goes to ViewDataBinding unchanged. The view fields are final, so they stay
    // fixed to the views handed in here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.permissionRecyclerView = permissionRecyclerView;
  }

  @NonNull
  public static AppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params, and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppPermissionsInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AppPermissionsInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_permissions_information, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AppPermissionsInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_permissions_information, null, false, bindingComponent);
  }

  @Deprecated
  public static AppPermissionsInformationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This three-argument call resolves to ViewDataBinding's static bind, whose arguments are
    // ordered component, view, layout id, and not to the two-argument overload above.
    return (AppPermissionsInformationBinding)bind(bindingComponent, view, R.layout.activity_app_permissions_information);
  }
}
