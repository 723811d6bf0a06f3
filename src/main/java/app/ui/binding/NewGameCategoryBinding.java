/*
 * Holds the views of the fragment_new_game_category layout: a ConstraintLayout root, a frame, a
 * horizontal scroll view, four image views, six linear groups, four text views and a RecyclerView,
 * and declares no bound variable. The constructor only stores the views it is handed, so any
 * behaviour lives in the code that reads these fields. Callers create it with inflate or bind. The
 * overloads without a component supply the default one, and every path ends in ViewDataBinding
 * with the same layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

public abstract class NewGameCategoryBinding extends ViewDataBinding {
  /**
   * The root is kept as a typed field, so callers reach it as a ConstraintLayout rather than as
   * the plain View that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * icon1 to icon4 and text1 to text4 are separate fields, so code that treats them as a set has
   * to list each one by name.
   */
  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  /**
   * group1 to group6 are six separate LinearLayoutCompat fields, stored by the constructor in that
   * order.
   */
  @NonNull
  public final LinearLayoutCompat group1;

  @NonNull
  public final LinearLayoutCompat group2;

  @NonNull
  public final LinearLayoutCompat group3;

  @NonNull
  public final LinearLayoutCompat group4;

  @NonNull
  public final LinearLayoutCompat group5;

  @NonNull
  public final LinearLayoutCompat group6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  public NewGameCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout frame, HorizontalScrollView scrollView,
      AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3,
      AppCompatImageView icon4, LinearLayoutCompat group1, LinearLayoutCompat group2,
      LinearLayoutCompat group3, LinearLayoutCompat group4, LinearLayoutCompat group5,
      LinearLayoutCompat group6, RecyclerView recyclerView, TextView text1, TextView text2,
      TextView text3, TextView text4) {
    // The superclass constructor has to run first; the assignments then store each parameter as
    // given, without a null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frame = frame;
    this.scrollView = scrollView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @NonNull
  public static NewGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NewGameCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, and inflateInternal still returns this
    // binding rather than root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_category, root, attachToRoot, component);
  }

  @NonNull
  public static NewGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_category, null, false, component);
  }

  @Deprecated
  public static NewGameCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewGameCategoryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_new_game_category);
  }
}
