package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * The class name differs from its layout. It is tied to include_app_detail_internal_description,
 * not to a layout named include_app_detail_description.
 */
public abstract class IncludeAppDetailDescriptionBinding extends ViewDataBinding {
  @e.b.o0
  public final LinearLayout descContainer;

  @e.b.o0
  public final TextView descTitle;

  @e.b.o0
  public final TextView descContent;

  public IncludeAppDetailDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout descContainer, TextView descTitle,
      TextView descContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descContainer = descContainer;
    this.descTitle = descTitle;
    this.descContent = descContent;
  }

  @e.b.o0
  public static IncludeAppDetailDescriptionBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot) {
    // Supplies e.l.m_2.a() as the component, so this form and the four-argument form differ only
    // in who picks it.
    return inflate(inflater, root, attachToRoot, e.l.m_2.a());
  }

  public static IncludeAppDetailDescriptionBinding bind(@e.b.o0 View view) {
    return bind(view, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static IncludeAppDetailDescriptionBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
    // Every overload in this class passes this same layout id. Changing one without the others
    // would give inconsistent casts.
    return (IncludeAppDetailDescriptionBinding)ViewDataBinding.a(inflater, R.layout.include_app_detail_internal_description, root, attachToRoot, component);
  }

  @e.b.o0
  public static IncludeAppDetailDescriptionBinding inflate(@e.b.o0 LayoutInflater inflater) {
    // Uses the same component source as the other non-deprecated overloads.
    return inflate(inflater, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static IncludeAppDetailDescriptionBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 Object component) {
    return (IncludeAppDetailDescriptionBinding)ViewDataBinding.a(inflater, R.layout.include_app_detail_internal_description, null, false, component);
  }

  @Deprecated
  public static IncludeAppDetailDescriptionBinding bind(@e.b.o0 View view,
      @e.b.q0 Object component) {
    return (IncludeAppDetailDescriptionBinding)ViewDataBinding.a(component, view, R.layout.include_app_detail_internal_description);
  }
}
