/*
 * Declares the views of the fragment_web_view layout (a root LinearLayout, a FrameLayout content
 * holder and a NestedScrollWebView) with static inflate and bind entry points. Overloads without a
 * component use DataBindingUtil's default and forward to deprecated versions. Those versions call
 * inflateInternal or ViewDataBinding.bind with this layout id. rootLayout is a field here, so a
 * subclass passes the root view in instead of holding it itself.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.webmodule.utils.NestedScrollWebView;

@SuppressWarnings("unchecked")
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NestedScrollWebView tbsWebview;

  /**
   * Stores the three views as given. FragmentWebViewBindingImpl passes the root view from slot 0
   * as rootLayout.
   */
  public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContent, LinearLayout rootLayout, NestedScrollWebView tbsWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.rootLayout = rootLayout;
    this.tbsWebview = tbsWebview;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters only; true adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the web view layout comes back detached.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this layout id is of another
    // type.
    return (FragmentWebViewBinding)ViewDataBinding.bind(component, view, R.layout.fragment_web_view);
  }
}
