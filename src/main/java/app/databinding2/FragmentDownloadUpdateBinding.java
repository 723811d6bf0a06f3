/*
 * Gives typed access to a Button, an empty-state View and a RecyclerView in the
 * fragment_download_update layout. It also provides static factories that inflate that layout or
 * bind to an existing view built from it. The plain overloads supply the data binding default
 * component to their deprecated twins. Those twins call the base class and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.downloadframework.R;

public abstract class FragmentDownloadUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes in the button, empty view and recycler already resolved, and the final
   * fields keep them for the binding's life.
   */
  public FragmentDownloadUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, View emptyView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDownloadUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true the root joins root immediately; otherwise root only informs layout
    // parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDownloadUpdateBinding bind(@NonNull View view) {
    // Only a view inflated from fragment_download_update will match the layout id given to the
    // base bind call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // A caller-supplied component is handed straight to inflateInternal.
    return (FragmentDownloadUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_download_update, root, attachToParent, component);
  }

  @NonNull
  public static FragmentDownloadUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the result stands alone.
    return (FragmentDownloadUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_download_update, null, false, component);
  }

  @Deprecated
  public static FragmentDownloadUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownloadUpdateBinding)ViewDataBinding.bind(component, view, R.layout.fragment_download_update);
  }
}
