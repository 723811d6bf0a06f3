/*
 * Maps six view slots for a tag list screen, passes five of them to GameShortVideoLibraryBinding
 * and keeps the root. It declares no variables and observes no fields, so the dirty-flag word only
 * records that the first rebind is pending, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TagListBindingImpl extends GameShortVideoLibraryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  static {
    // There are no included layouts; slot 0 is the root and slots 1 to 5 are the views listed
    // below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.tag_recycler, 3);
    sViewsWithIds.put(R.id.tag_more, 4);
    sViewsWithIds.put(R.id.recycler, 5);
  }

  // Bit flags of pending rebinds
  public long mDirtyFlags = -1L;

  public TagListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TagListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which returns false. The slot order differs
    // from the id order, so bindings[5] is recycler and bindings[3] is tag_recycler.
    super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[2], (LinearLayoutCompat) bindings[4], (RecyclerView) bindings[3]);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 marks the single pending rebind; executeBindings sets it back to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every variable id, and the value is not stored anywhere.
    boolean ret = true;
    return ret;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
