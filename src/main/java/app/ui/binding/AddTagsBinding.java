/*
 * Exposes six views as final fields, which a concrete subclass passes in through the constructor.
 * The static factories come in pairs: the non-deprecated forms supply DataBindingUtil's default
 * component, the deprecated forms take an explicit component, and all of them cast the result to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

/**
 * Tied to R.layout.activity_add_tags; every inflate and bind overload ends in ViewDataBinding's
 * with that id.
 */
public abstract class AddTagsBinding extends ViewDataBinding {

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final FlowLineNewLinLayout tagFlowLayout;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView emptyText;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observables the subclass will
   * track; the view references are stored once and never reassigned.
   */
  public AddTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, EditText searchEditText, FlowLineNewLinLayout tagFlowLayout,
      LinearLayout tagsContainer, ScrollView scrollView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.searchEditText = searchEditText;
    this.tagFlowLayout = tagFlowLayout;
    this.tagsContainer = tagsContainer;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
  }

  @NonNull
  public static AddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent() as component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an activity_add_tags layout; the result is cast to
   * AddTagsBinding.
   */
  public static AddTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The plain cast throws ClassCastException if inflateInternal returns a binding of another
    // class.
    return ((AddTagsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_tags, root, attachToParent, component));
  }

  @NonNull
  public static AddTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToParent false, the returned root is detached, and the caller must
    // add it to a view hierarchy.
    return ((AddTagsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_tags, null, false, component));
  }

  @Deprecated
  public static AddTagsBinding bind(@NonNull View view, @Nullable Object component) {
    return ((AddTagsBinding)ViewDataBinding.bind(component, view, R.layout.activity_add_tags));
  }
}
