/*
 * Gives typed access to the three views of the activity_download_tabmanager layout: an action bar,
 * a MagicIndicator tab strip and a ViewPager. It also offers static factories that either inflate
 * that layout or attach to a view already built from it. Each factory without a component argument
 * passes the data binding default component to its deprecated twin. That twin casts whatever the
 * base class inflate or bind call returns to this type. A subclass must supply the three views
 * through the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.downloadframework.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityDownloadTabmanagerBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already found, so these final fields are set once here and are never looked
   * up again; _localFieldCount goes to the base class as the number of observed fields.
   */
  public ActivityDownloadTabmanagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDownloadTabmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true the inflated root is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDownloadTabmanagerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_download_tabmanager layout, because that
    // layout id is what the base bind call matches against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadTabmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return (ActivityDownloadTabmanagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_tabmanager, root, attachToParent, component);
  }

  @NonNull
  public static ActivityDownloadTabmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadTabmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no container layout parameters.
    return (ActivityDownloadTabmanagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_tabmanager, null, false, component);
  }

  @Deprecated
  public static ActivityDownloadTabmanagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDownloadTabmanagerBinding)ViewDataBinding.bind(component, view, R.layout.activity_download_tabmanager);
  }
}
