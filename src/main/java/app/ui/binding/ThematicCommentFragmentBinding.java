/*
 * Holds references to a RecyclerView and a SmartRefreshLayout from
 * R.layout.thematic_comment_fragment, plus static factories for that layout. Factories without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated forms. Those forms call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ThematicCommentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final SmartRefreshLayout commentRefresh;

  /**
   * The superclass call comes first; the two views are then stored as given.
   */
  public ThematicCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentRecycler, SmartRefreshLayout commentRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecycler = commentRecycler;
    this.commentRefresh = commentRefresh;
  }

  @NonNull
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot keeps LayoutInflater's meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ThematicCommentFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (ThematicCommentFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thematic_comment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which uses no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied until the view is added to
    // a container.
    return (ThematicCommentFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thematic_comment_fragment, null, false, component);
  }

  @Deprecated
  public static ThematicCommentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component comes first and the layout id last, as ViewDataBinding.bind expects.
    return (ThematicCommentFragmentBinding)ViewDataBinding.bind(component, view, R.layout.thematic_comment_fragment);
  }
}
