/*
 * Holds typed references to the views of R.layout.activity_app_report: an action bar, two edit
 * fields, an options container, a report RecyclerView, a divider and several text and image views.
 * The constructor passes the binding component, root and local field count to ViewDataBinding,
 * then only stores the views it is given. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The forms without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that
 * take one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class ActivityAppReportBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatEditText contentEdit;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final AppCompatEditText contactEdit;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final AppCompatImageView addImage;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final RecyclerView reportRecycler;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView tipText;

  /**
   * Typed as a plain View, so any view class placed in the layout at this position fits the field.
   */
  @NonNull
  public final View divider;

  public ActivityAppReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, AppCompatEditText contentEdit, LinearLayoutCompat optionsLayout,
      AppCompatEditText contactEdit, AppCompatTextView submitText, AppCompatImageView addImage,
      AppCompatTextView typeText, AppCompatTextView countText, RecyclerView reportRecycler,
      AppCompatTextView hintText, AppCompatTextView tipText, View divider) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.contentEdit = contentEdit;
    this.optionsLayout = optionsLayout;
    this.contactEdit = contactEdit;
    this.submitText = submitText;
    this.addImage = addImage;
    this.typeText = typeText;
    this.countText = countText;
    this.reportRecycler = reportRecycler;
    this.hintText = hintText;
    this.tipText = tipText;
    this.divider = divider;
  }

  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component from DataBindingUtil.getDefaultComponent() to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated, using the default component; the work happens in the
   * two-argument form.
   */
  public static ActivityAppReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return (ActivityAppReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that takes a component, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root element are not turned into
    // layout parameters.
    return (ActivityAppReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_report, null, false, component);
  }

  @Deprecated
  public static ActivityAppReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the protected static ViewDataBinding.bind that this class inherits, with the component
    // first and the layout id last.
    return (ActivityAppReportBinding)bind(component, view, R.layout.activity_app_report);
  }
}
