/*
 * Binds the test_fragment layout, which exposes no named views, so callers reach it only through
 * the root the base class holds. Its static factories mirror the other bindings: the default
 * component is forwarded to the deprecated overloads, which call the base class and cast the
 * result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.downloadframework.R;

public abstract class TestFragmentBinding extends ViewDataBinding {
  /**
   * No view arguments are taken, because nothing in this layout is referenced by id.
   */
  public TestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // attachToParent controls whether the new root is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static TestFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a test_fragment inflation for the base bind call to accept it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The component given here replaces the default one for this inflation only.
    return (TestFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.test_fragment, root, attachToParent, component);
  }

  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and is not attached.
    return (TestFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.test_fragment, null, false, component);
  }

  @Deprecated
  public static TestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestFragmentBinding)ViewDataBinding.bind(component, view, R.layout.test_fragment);
  }
}
