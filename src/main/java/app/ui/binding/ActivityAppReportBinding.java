package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Binding for activity_app_report, with twelve final view fields set only in the constructor.
 * divider is typed as plain View, so no widget-specific API is reachable through it.
 */
public abstract class ActivityAppReportBinding extends ViewDataBinding {
  @e.b.o0
  public final BamenActionBar actionBar;

  @e.b.o0
  public final AppCompatEditText contentEdit;

  @e.b.o0
  public final LinearLayoutCompat optionsLayout;

  @e.b.o0
  public final AppCompatEditText contactEdit;

  @e.b.o0
  public final AppCompatTextView submitText;

  @e.b.o0
  public final AppCompatImageView addImage;

  @e.b.o0
  public final AppCompatTextView typeText;

  @e.b.o0
  public final AppCompatTextView countText;

  @e.b.o0
  public final RecyclerView reportRecycler;

  @e.b.o0
  public final AppCompatTextView hintText;

  @e.b.o0
  public final AppCompatTextView tipText;

  @e.b.o0
  public final View divider;

  /**
   * Five parameters share AppCompatTextView and two share AppCompatEditText, so a swapped argument
   * still compiles. Keep the order matching the field assignments.
   */
  public ActivityAppReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, AppCompatEditText contentEdit, LinearLayoutCompat optionsLayout,
      AppCompatEditText contactEdit, AppCompatTextView submitText, AppCompatImageView addImage,
      AppCompatTextView typeText, AppCompatTextView countText, RecyclerView reportRecycler,
      AppCompatTextView hintText, AppCompatTextView tipText, View divider) {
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

  @e.b.o0
  public static ActivityAppReportBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot) {
    // Passes the component from e.l.m_2.a() to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, e.l.m_2.a());
  }

  public static ActivityAppReportBinding bind(@e.b.o0 View view) {
    return bind(view, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static ActivityAppReportBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
    // The cast throws ClassCastException unless activity_app_report produces this binding type.
    return (ActivityAppReportBinding)ViewDataBinding.a(inflater, R.layout.activity_app_report, root, attachToRoot, component);
  }

  @e.b.o0
  public static ActivityAppReportBinding inflate(@e.b.o0 LayoutInflater inflater) {
    return inflate(inflater, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static ActivityAppReportBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 Object component) {
    // A null parent and attachToRoot false are always passed here.
    return (ActivityAppReportBinding)ViewDataBinding.a(inflater, R.layout.activity_app_report, null, false, component);
  }

  @Deprecated
  public static ActivityAppReportBinding bind(@e.b.o0 View view,
      @e.b.q0 Object component) {
    // Argument order differs from inflate: component first, then view, then layout id.
    return (ActivityAppReportBinding)ViewDataBinding.a(component, view, R.layout.activity_app_report);
  }
}
