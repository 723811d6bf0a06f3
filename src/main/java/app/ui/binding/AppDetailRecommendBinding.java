/*
 * Binds the app_detail_recommend layout, exposing its LinearLayout and single TextView as final
 * fields and offering static inflate and bind factories. Each short overload fills in
 * DataBindingUtil's default component and defers to a deprecated overload that calls the data
 * binding library with R.layout.app_detail_recommend.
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

public abstract class AppDetailRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textView;

  public AppDetailRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field named root is set from its own argument, apart from the _root view given to the
    // base constructor.
    this.root = root;
    this.textView = textView;
  }

  @NonNull
  public static AppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AppDetailRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_detail_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static AppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is neither attached nor given parent layout
    // parameters, and the caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_detail_recommend, null, false, component);
  }

  @Deprecated
  public static AppDetailRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppDetailRecommendBinding)bind(component, view, R.layout.app_detail_recommend);
  }
}
