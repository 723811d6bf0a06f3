/*
 * Abstract binding for view_comment_header that combines five included bindings, fiveStar through
 * oneStar, with two LinearLayoutCompat rows, a RelativeLayout and two AppCompatTextViews. The
 * constructor stores each included binding and then registers it with setContainedBinding, which
 * makes it a child of this binding. Instances come from the static inflate and bind methods, which
 * fall back to DataBindingUtil.getDefaultComponent() and cast the result for
 * R.layout.view_comment_header.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class ViewCommentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ItemScoreFiveProgressBinding fiveStar;

  @NonNull
  public final ItemScoreFourProgressBinding fourStar;

  @NonNull
  public final IncludeTabsBinding oneStar;

  @NonNull
  public final ScoreThreeProgressBinding threeStar;

  @NonNull
  public final ItemScoreTwoProgressBinding twoStar;

  @NonNull
  public final LinearLayoutCompat scoreDetail;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final AppCompatTextView tvScoreCount;

  @NonNull
  public final AppCompatTextView tvAverageScore;

  /**
   * The five included bindings come first and the five views follow. scoreDetail and bottomBar
   * share a type, and so do the two text views, so a swapped pair would still compile.
   */
  public ViewCommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemScoreFiveProgressBinding fiveStar, ItemScoreFourProgressBinding fourStar,
      IncludeTabsBinding oneStar, ScoreThreeProgressBinding threeStar,
      ItemScoreTwoProgressBinding twoStar, LinearLayoutCompat scoreDetail,
      RelativeLayout relativeLayout, LinearLayoutCompat bottomBar, AppCompatTextView tvScoreCount,
      AppCompatTextView tvAverageScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiveStar = fiveStar;
    // Registering each child right after assigning it places the included binding in this
    // binding's tree, so the child's rebind requests go through this one.
    setContainedBinding(this.fiveStar);;
    this.fourStar = fourStar;
    setContainedBinding(this.fourStar);;
    this.oneStar = oneStar;
    setContainedBinding(this.oneStar);;
    this.threeStar = threeStar;
    setContainedBinding(this.threeStar);;
    this.twoStar = twoStar;
    // twoStar is an ItemScoreTwoProgressBinding, so its ProgressBar and RatingBar are
    // reached through this field.
    setContainedBinding(this.twoStar);;
    // The remaining five views are plain fields and are not registered.
    this.scoreDetail = scoreDetail;
    this.relativeLayout = relativeLayout;
    this.bottomBar = bottomBar;
    this.tvScoreCount = tvScoreCount;
    this.tvAverageScore = tvAverageScore;
  }

  @NonNull
  public static ViewCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates, so callers need no DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCommentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewCommentHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_comment_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, and returns the header binding on its own.
    return (ViewCommentHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_comment_header, null, false, component);
  }

  @Deprecated
  public static ViewCommentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or fetches the binding for a view already inflated from view_comment_header.
    return (ViewCommentHeaderBinding)bind(component, view, R.layout.view_comment_header);
  }
}
