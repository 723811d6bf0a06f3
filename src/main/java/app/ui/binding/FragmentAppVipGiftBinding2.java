/*
 * Wraps the VIP gift layout: mapBindings fills a two-slot array, the FrameLayout root stays here
 * as mboundView0, and the RecyclerView goes to the superclass. The only changing state is one
 * dirty-flag word. setClickHandler ORs in 0x1, invalidateAll assigns 0x2, executeBindings resets
 * it to 0, and hasPendingBindings reports any nonzero value. Every read or write of the word holds
 * the lock on this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.appdetails.comment.AppVipGiftVM;
import app.core.modules.appcenter.BR;

import com.torvenix.pellanix.appcenter.R;

/**
 * Generated binding for fragment_app_vip_gift. The click-handler variable (BR.viewModel) is kept
 * but no view binds to it, so executeBindings only clears the dirty flags.
 */
public class FragmentAppVipGiftBinding2 extends FragmentAppVipGiftBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * pass runs, because Java runs this initializer right after super returns.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public FragmentAppVipGiftBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: slot 0 for the root, and slot 1 for R.id.recycler_view as mapped in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentAppVipGiftBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, after the root's own tag was cleared above, so the
    // binding can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setClickHandler(@Nullable AppVipGiftVM clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // ORs rather than assigns, so a pending 0x2 from invalidateAll survives: after both calls
      // the word is 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier bits, such as 0x1 from setClickHandler, are
        // replaced by 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable  Object variable) {
    // Only BR.viewModel belongs here; any other id returns false without touching the handler.
    if (BR.viewModel != variableId) {
      return false;
    }
    // A non-null value of another type throws ClassCastException here, while null passes the cast
    // and clears the handler.
    setClickHandler((AppVipGiftVM) variable);
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
