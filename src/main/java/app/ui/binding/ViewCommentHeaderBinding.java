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

/**
 * Five of these fields are nested bindings and five are plain views. Only the nested ones need
 * registering in the constructor.
 */
public abstract class ViewCommentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ItemScoreFiveProgressBinding includeTitleBar;

  @NonNull
  public final ItemScoreFourProgressBinding includeStats;

  @NonNull
  public final IncludeTabsBinding includeTabs;

  @NonNull
  public final ScoreThreeProgressBinding includeFilter;

  @NonNull
  public final ItemScoreTwoProgressBinding scoreProgress;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Five nested bindings of different types come first, so argument order is checked by type for
   * them.
   */
  public ViewCommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemScoreFiveProgressBinding includeTitleBar, ItemScoreFourProgressBinding includeStats,
      IncludeTabsBinding includeTabs, ScoreThreeProgressBinding includeFilter,
      ItemScoreTwoProgressBinding scoreProgress, LinearLayoutCompat linearLayout,
      RelativeLayout relativeLayout, LinearLayoutCompat bottomBar, AppCompatTextView titleText,
      AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each nested binding is stored and then registered right away, so it shares this binding's
    // rebinding and lifecycle.
    this.includeTitleBar = includeTitleBar;
    setContainedBinding(this.includeTitleBar);;
    this.includeStats = includeStats;
    setContainedBinding(this.includeStats);;
    this.includeTabs = includeTabs;
    setContainedBinding(this.includeTabs);;
    this.includeFilter = includeFilter;
    setContainedBinding(this.includeFilter);;
    this.scoreProgress = scoreProgress;
    // scoreProgress is an ItemScoreTwoProgressBinding, so its ProgressBar and RatingBar are
    // reached through this field.
    setContainedBinding(this.scoreProgress);;
    // The plain views from here on need no registration.
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
    this.countText = countText;
  }

  @NonNull
  public static ViewCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, as the other non-deprecated overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCommentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id and the cast must both name view_comment_header.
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
    // Unattached root. The caller adds it, for example as a list header.
    return (ViewCommentHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_comment_header, null, false, component);
  }

  @Deprecated
  public static ViewCommentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root from view_comment_header binds to this type.
    return (ViewCommentHeaderBinding)bind(component, view, R.layout.view_comment_header);
  }
}
