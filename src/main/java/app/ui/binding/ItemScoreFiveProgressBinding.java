/*
 * Holds references to the two views of R.layout.item_score_five_progress and provides static
 * factories that inflate or bind that layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. Those forms cast the result of
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;

/**
 * Binding for item_score_five_progress, with a platform ProgressBar and the project's own
 * RatingBar2 rather than android.widget.RatingBar.
 */
public abstract class ItemScoreFiveProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar2 ratingBar;

  /**
   * The two views are stored as given, in the order progressBar then ratingBar.
   */
  public ItemScoreFiveProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RatingBar2 ratingBar) {
    // The local field count sizes ViewDataBinding's set of field observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemScoreFiveProgressBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return (ItemScoreFiveProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_score_five_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which uses no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters.
    return (ItemScoreFiveProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_score_five_progress, null, false, component);
  }

  @Deprecated
  public static ItemScoreFiveProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component comes first and the layout id last.
    return (ItemScoreFiveProgressBinding)ViewDataBinding.bind(component, view, R.layout.item_score_five_progress);
  }
}
