/*
 * Abstract binding for item_score_two_progress that keeps a ProgressBar and a RatingBar2 as final
 * fields. The static inflate and bind methods are the way to get an instance. The overloads
 * without a component pick DataBindingUtil.getDefaultComponent(), and the deprecated overloads
 * cast the binding that ViewDataBinding creates for R.layout.item_score_two_progress.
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
 * Binds a ProgressBar and the RatingBar2 from basecommons, not the platform RatingBar2.
 * ViewCommentHeaderBinding embeds this binding as twoStar.
 */
public abstract class ItemScoreTwoProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar2 ratingBar;

  public ItemScoreTwoProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RatingBar2 ratingBar) {
    // The two views are stored as passed, and the local field count goes on to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static ItemScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view joins root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemScoreTwoProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemScoreTwoProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_score_two_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the inflated view comes back unattached.
    return (ItemScoreTwoProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_score_two_progress, null, false, component);
  }

  @Deprecated
  public static ItemScoreTwoProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from this layout.
    return (ItemScoreTwoProgressBinding)bind(component, view, R.layout.item_score_two_progress);
  }
}
