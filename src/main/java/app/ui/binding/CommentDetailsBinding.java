/*
 * Holds the views of the activity_comment_details layout: an action bar, a RecyclerView, a
 * SmartRefreshLayout and the binding of an included reply bar, plus a CommentDetailsVM variable.
 * Instances come from inflate, which builds the view tree, or from bind, which wraps an existing
 * view. The short overloads supply the default binding component and forward to the overloads that
 * take one explicitly. The constructor links the included binding to this one as its container, so
 * the pair is rebound together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.appdetails.comment.CommentDetailsVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CommentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A binding object of the included layout rather than a view; the subclass forwards
   * invalidation, lifecycle and rebinds to it.
   */
  @NonNull
  public final IncludeCommentReplyBottomBinding replyBottom;

  @Bindable
  public CommentDetailsVM mComment;

  public CommentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      IncludeCommentReplyBottomBinding replyBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.replyBottom = replyBottom;
    // Records this binding as the container of replyBottom, so it must come after the field is
    // assigned.
    setContainedBinding(this.replyBottom);
  }

  public abstract void setComment(@Nullable CommentDetailsVM comment);

  @Nullable
  public CommentDetailsVM getComment() {
    return mComment;
  }

  @NonNull
  public static CommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, but the binding, not root, is still
    // returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_details, root, attachToRoot, component);
  }

  @NonNull
  public static CommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to its own
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_details, null, false, component);
  }

  @Deprecated
  public static CommentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_comment_details);
  }
}
