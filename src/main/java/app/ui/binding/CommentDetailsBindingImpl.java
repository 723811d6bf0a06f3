/*
 * Maps the five views of the comment details layout into array slots, passes them to the abstract
 * parent and keeps a dirty-flag word that records whether a rebind is pending. The included reply
 * bar is the only observed local field, so invalidation, pending checks, lifecycle changes and
 * rebinds are each forwarded to it too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.core.modules.appcenter.BR;
import app.appdetails.comment.CommentDetailsVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDetailsBindingImpl extends CommentDetailsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final RelativeLayout rootLayout;

  static {
    // Five slots: 0 is the root, 1 the included reply bar, 2 to 4 the views with ids; setIncludes
    // puts the include inside view 0 into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"include_comment_reply_bottom"}, new int[]{1}, new int[]{R.layout.include_comment_reply_bottom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  // Bit flags of pending rebinds
  public long mDirtyFlags = -1L;

  public CommentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills a five-element array by the slot indexes set
    // up in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public CommentDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 makes replyBottom local field 0, the id onFieldChange switches on.
    super(bindingComponent, root, 1, (BamenActionBar) bindings[2], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (IncludeCommentReplyBottomBinding) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Must come before setRootTag: if root and rootLayout are the same view, clearing the tag
    // afterwards would drop the link to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 marks a full rebind; a reply bar change ORs in 0x1, giving 5, until executeBindings
      // resets the word to 0.
      mDirtyFlags = 4L;
    }
    replyBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even with this word at 0, a pending rebind in the included binding counts as pending here.
    if (replyBottom.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setComment((CommentDetailsVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComment(@Nullable CommentDetailsVM Comment) {
    this.mComment = Comment;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeReplyBottom((IncludeCommentReplyBottomBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeReplyBottom(IncludeCommentReplyBottomBinding ReplyBottom, int fieldId) {
    // Only BR._all sets the bit; any other field id returns false and leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    replyBottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.replyBottom);
  }
}
