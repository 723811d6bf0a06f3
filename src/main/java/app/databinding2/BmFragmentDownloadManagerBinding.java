/*
 * Gives typed access to the single RecyclerView of the bm_fragment_download_manager layout. Static
 * factories either inflate that layout or bind to an existing view built from it. The overloads
 * without a component argument forward the data binding default component to their deprecated
 * twins. Those twins call the base class and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.downloadframework.R;

public abstract class BmFragmentDownloadManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass finds the RecyclerView and passes it in, so the final field is fixed for the
   * binding's life.
   */
  public BmFragmentDownloadManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BmFragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is false, root only provides layout parameters and the caller attaches
    // the view itself.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static BmFragmentDownloadManagerBinding bind(@NonNull View view) {
    // This succeeds only for a view inflated from bm_fragment_download_manager, since that layout
    // id is passed to the base bind call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmFragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Any non-null component given here replaces the default one for this inflation.
    return (BmFragmentDownloadManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bm_fragment_download_manager, root, attachToParent, component);
  }

  @NonNull
  public static BmFragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmFragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached.
    return (BmFragmentDownloadManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bm_fragment_download_manager, null, false, component);
  }

  @Deprecated
  public static BmFragmentDownloadManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (BmFragmentDownloadManagerBinding)ViewDataBinding.bind(component, view, R.layout.bm_fragment_download_manager);
  }
}
