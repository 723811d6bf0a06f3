/*
 * Static factories build the binding either by inflating a fresh layout or by wrapping a view that
 * is already inflated. The ones with fewer arguments add DataBindingUtil.getDefaultComponent() and
 * defer to deprecated overloads that pass the layout id to ViewDataBinding. The constructor only
 * forwards the framework arguments and stores both widgets.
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
 * Binding for item_score_three_progress: a ProgressBar and a RatingBar2.
 */
public abstract class ScoreThreeProgressBinding extends ViewDataBinding {
  /**
   * Stays the same ProgressBar for the life of the binding; this class sets neither its range nor
   * its value.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The type is the RatingBar2 from the basecommons ratingbar package, not
   * android.widget.RatingBar, so it exposes that class's API only.
   */
  @NonNull
  public final RatingBar2 ratingBar;

  public ScoreThreeProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RatingBar2 ratingBar) {
    // _localFieldCount goes straight to ViewDataBinding; this class declares no observed fields of
    // its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static ScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root element's layout_* attributes into
    // layout params, so the container's default params apply once the view is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ScoreThreeProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_score_three_progress, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_score_three_progress, null, false, component);
  }

  @Deprecated
  public static ScoreThreeProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScoreThreeProgressBinding)ViewDataBinding.bind(component, view, R.layout.item_score_three_progress);
  }
}
