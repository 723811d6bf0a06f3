/*
 * Holds the action bar, recycler view and refresh layout of
 * R.layout.activity_official_stand_alone, set once through a concrete subclass's constructor. All
 * static factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id and cast the result to this class; the non-deprecated ones fill in DataBindingUtil's default
 * component.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class OfficialStandAloneBinding extends ViewDataBinding {

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public OfficialStandAloneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // _localFieldCount is passed to ViewDataBinding as the number of observables the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static OfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Routes to the deprecated four-argument form, supplying DataBindingUtil.getDefaultComponent() as component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static OfficialStandAloneBinding bind(@NonNull View view) {
    // Expects the root of an activity_official_stand_alone layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Another binding class from inflateInternal makes this cast throw ClassCastException.
    return ((OfficialStandAloneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_official_stand_alone, root, attachToParent, component));
  }

  @NonNull
  public static OfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the no-parent two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToParent false, the inflated root is returned detached, and the
    // caller attaches it.
    return ((OfficialStandAloneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_official_stand_alone, null, false, component));
  }

  @Deprecated
  public static OfficialStandAloneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view using the given component.
    return ((OfficialStandAloneBinding)ViewDataBinding.bind(component, view, R.layout.activity_official_stand_alone));
  }
}
