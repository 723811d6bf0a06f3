/*
 * Gives typed access to the action bar and the FrameLayout content container of the
 * activity_update_user_info layout. Every static inflate overload funnels into inflateInternal
 * with that layout id, and every bind overload funnels into ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), which may be null. The two fields
 * are final and set only in the constructor, so they keep pointing at the same views for the
 * binding's lifetime.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityUpdateUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Both views are stored once. They are declared non-null, so a caller must supply real views
   * from this layout.
   */
  public ActivityUpdateUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.contentContainer = contentContainer;
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpdateUserInfoBinding bind(@NonNull View view) {
    // view must be the root of an activity_update_user_info tree, or the cast in the two-argument
    // bind fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides the inflated tree, whatever root is given.
    return (ActivityUpdateUserInfoBinding)ViewDataBinding.<ActivityUpdateUserInfoBinding>inflateInternal(inflater, R.layout.activity_update_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null root and attachToRoot false with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the returned view has no parent until the caller adds it.
    return (ActivityUpdateUserInfoBinding)ViewDataBinding.<ActivityUpdateUserInfoBinding>inflateInternal(inflater, R.layout.activity_update_user_info, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUpdateUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns this layout's binding type for that layout id.
    return (ActivityUpdateUserInfoBinding)bind(component, view, R.layout.activity_update_user_info);
  }
}
