/*
 * Gives typed access to three views of the fragment_download_manager layout: a FrameLayout, an
 * empty-state view typed only as View, and a ListView. Static inflate and bind factories use the
 * data binding default component unless a deprecated overload is given one. Each factory casts the
 * base class result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.downloadframework.R;

public abstract class FragmentDownloadManagerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ListView listView;

  /**
   * The frame, empty view and list are passed in already located, so these final fields need no
   * later lookup.
   */
  public FragmentDownloadManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, View emptyView, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.emptyView = emptyView;
    this.listView = listView;
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // attachToParent decides whether the new root is added to root right away or only takes its
    // layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDownloadManagerBinding bind(@NonNull View view) {
    // The view has to come from fragment_download_manager, because the base bind call checks
    // against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // A null component falls through to the base class handling, just as in the non-deprecated
    // path.
    return (FragmentDownloadManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_download_manager, root, attachToParent, component);
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return (FragmentDownloadManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_download_manager, null, false, component);
  }

  @Deprecated
  public static FragmentDownloadManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which is typed as the general binding, to this layout's type.
    return (FragmentDownloadManagerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_download_manager);
  }
}
