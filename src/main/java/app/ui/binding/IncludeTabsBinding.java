/*
 * Abstract holder for the score-row views. Its static factories either inflate item_score_progress
 * afresh or bind a view that already exists, and both use the default binding component.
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
 * Holds the views of item_score_progress, the one-star row of the score summary: its share of the
 * scores and its star. ViewCommentHeaderBinding embeds this binding as oneStar.
 */
public abstract class IncludeTabsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar2 ratingBar;

  public IncludeTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RatingBar2 ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
  }

  /**
   * Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static IncludeTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return (IncludeTabsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_score_progress, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on a view already inflated from item_score_progress, for example by an enclosing layout,
   * instead of inflating a new one.
   */
  public static IncludeTabsBinding bind(@NonNull View view) {
    return (IncludeTabsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_score_progress);
  }
}
