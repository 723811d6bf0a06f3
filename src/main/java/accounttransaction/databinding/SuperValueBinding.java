/*
 * Gives typed access to the views of the activity_super_value layout. These are an action bar, two
 * image buttons, two RecyclerViews (recordList and itemList), a SmartRefreshLayout, several text
 * views, a container and a divider. The inflate overloads create the view tree from that layout,
 * and the bind overloads wrap an existing one. Both hand off to ViewDataBinding, which builds the
 * instance through the constructor. The binding holds view references only and declares no
 * bindable variables.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SuperValueBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final BamenActionBar actionBar;

  @androidx.annotation.NonNull
  public final AppCompatImageView backButton;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat container;

  @androidx.annotation.NonNull
  public final AppCompatTextView emptyText;

  @androidx.annotation.NonNull
  public final AppCompatImageView addButton;

  @androidx.annotation.NonNull
  public final RecyclerView recordList;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final AppCompatTextView titleText;

  @androidx.annotation.NonNull
  public final RecyclerView itemList;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final AppCompatTextView footerText;

  @androidx.annotation.NonNull
  public final AppCompatTextView hintText;

  public SuperValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, AppCompatImageView backButton, LinearLayoutCompat container,
      AppCompatTextView emptyText, AppCompatImageView addButton, RecyclerView recordList, View divider,
      AppCompatTextView titleText, RecyclerView itemList, SmartRefreshLayout refreshLayout,
      AppCompatTextView footerText, AppCompatTextView hintText) {
    // The base class receives the root and component before any view field is set. Every field is
    // final and is assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.container = container;
    this.emptyText = emptyText;
    this.addButton = addButton;
    this.recordList = recordList;
    this.divider = divider;
    this.titleText = titleText;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  @androidx.annotation.NonNull
  public static SuperValueBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, the layout parameters of the layout's root element are not applied. This
    // matters only if the tree is later placed in a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SuperValueBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<SuperValueBinding>inflateInternal(inflater, R.layout.activity_super_value, null, false, component);
  }

  @androidx.annotation.NonNull
  public static SuperValueBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SuperValueBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When attachToRoot is true with a non-null root, the tree is added to root, but the returned
    // binding still refers to this layout's own views.
    return ViewDataBinding.<SuperValueBinding>inflateInternal(inflater, R.layout.activity_super_value, root, attachToRoot, component);
  }

  public static SuperValueBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuperValueBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The view must be the root of activity_super_value, because the library's result is cast to
    // this type.
    return (SuperValueBinding)bind(component, view, R.layout.activity_super_value);
  }
}
