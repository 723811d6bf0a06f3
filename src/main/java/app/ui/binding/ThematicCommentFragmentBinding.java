package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for thematic_comment_fragment. It holds only the comment list and its refresh container,
 * both final.
 */
public abstract class ThematicCommentFragmentBinding extends ViewDataBinding {
  @e.b.o0
  public final RecyclerView commentRecycler;

  @e.b.o0
  public final SmartRefreshLayout commentRefresh;

  /**
   * commentRecycler comes before commentRefresh. Both are stored without checks, so nulls pass
   * straight through.
   */
  public ThematicCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentRecycler, SmartRefreshLayout commentRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecycler = commentRecycler;
    this.commentRefresh = commentRefresh;
  }

  @e.b.o0
  public static ThematicCommentFragmentBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point, implemented through the deprecated overload below.
    return inflate(inflater, root, attachToRoot, e.l.m_2.a());
  }

  public static ThematicCommentFragmentBinding bind(@e.b.o0 View view) {
    return bind(view, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static ThematicCommentFragmentBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
    return (ThematicCommentFragmentBinding)ViewDataBinding.a(inflater, R.layout.thematic_comment_fragment, root, attachToRoot, component);
  }

  @e.b.o0
  public static ThematicCommentFragmentBinding inflate(@e.b.o0 LayoutInflater inflater) {
    return inflate(inflater, e.l.m_2.a());
  }

  @Deprecated
  @e.b.o0
  public static ThematicCommentFragmentBinding inflate(@e.b.o0 LayoutInflater inflater,
      @e.b.q0 Object component) {
    // A null parent and attachToRoot false are fixed here regardless of the caller.
    return (ThematicCommentFragmentBinding)ViewDataBinding.a(inflater, R.layout.thematic_comment_fragment, null, false, component);
  }

  @Deprecated
  public static ThematicCommentFragmentBinding bind(@e.b.o0 View view,
      @e.b.q0 Object component) {
    // This layout id must match the one used in inflate, so that bind and inflate produce the same
    // binding type.
    return (ThematicCommentFragmentBinding)ViewDataBinding.a(component, view, R.layout.thematic_comment_fragment);
  }
}
