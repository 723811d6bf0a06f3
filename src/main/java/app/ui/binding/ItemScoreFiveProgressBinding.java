package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar;

/**
 * Binding for item_score_five_progress, with a platform ProgressBar and the project's own
 * RatingBar rather than android.widget.RatingBar.
 */
public abstract class ItemScoreFiveProgressBinding extends ViewDataBinding {
  @e.b.o0
  public final ProgressBar scoreProgress;

  @e.b.o0
  public final RatingBar ratingBar;

  /**
   * The two views are stored as given, in the order scoreProgress then ratingBar.
   */
  public ItemScoreFiveProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar scoreProgress, RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreProgress = scoreProgress;
    this.ratingBar = ratingBar;
  }

  @e.b.o0
  public static ItemScoreFiveProgressBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, e.l.m_2.a());
  }

  public static ItemScoreFiveProgressBinding bind(@e.b.o0 View view) {
    // Delegates to the deprecated bind(View, Object), so removing that overload breaks this one.
    return bind(view, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static ItemScoreFiveProgressBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
    return (ItemScoreFiveProgressBinding)ViewDataBinding.a(inflater, R.layout.item_score_five_progress, root, attachToRoot, component);
  }

  @e.b.o0
  public static ItemScoreFiveProgressBinding inflate(@e.b.o0 LayoutInflater inflater) {
    return inflate(inflater, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static ItemScoreFiveProgressBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 Object component) {
    // Always passes a null parent and attachToRoot false. Use the three-argument form to supply a
    // parent.
    return (ItemScoreFiveProgressBinding)ViewDataBinding.a(inflater, R.layout.item_score_five_progress, null, false, component);
  }

  @Deprecated
  public static ItemScoreFiveProgressBinding bind(@e.b.o0 View view,
      @e.b.q0 Object component) {
    return (ItemScoreFiveProgressBinding)ViewDataBinding.a(component, view, R.layout.item_score_five_progress);
  }
}
