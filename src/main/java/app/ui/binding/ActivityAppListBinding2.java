/*
 * Maps the app-list layout into an eight-slot array, passes slots 1 to 7 to the superclass and
 * keeps the root LinearLayout in mboundView0. With no bound expressions, the only state is
 * mDirtyFlags. invalidateAll sets it to 1 and requests a rebind, executeBindings sets it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar;

/**
 * Generated binding for activity_app_list; the layout declares no variables.
 */
public class ActivityAppListBinding2 extends ActivityAppListBinding {
  /**
   * null because this layout includes no other layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  /**
   * The root view in slot 0, kept here because the superclass takes only slots 1 to 7.
   */
  @NonNull
  public final LinearLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.search_input, 3);
    sViewsWithIds.put(R.id.empty_layout, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.title_view, 6);
    sViewsWithIds.put(R.id.subtitle_view, 7);
  }

  public ActivityAppListBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus the seven ids mapped in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityAppListBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast follows the slot of its id in sViewsWithIds; for example, slot 5 must hold a
    // CommonProgressBar.
    super(bindingComponent, root, 0
        , (BamenActionBar) bindings[1]
        , (RecyclerView) bindings[2]
        , (EditText) bindings[3]
        , (LinearLayout) bindings[4]
        , (CommonProgressBar) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Nothing else can be pending, because this binding has no includes.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, since no variable can be stored.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is reset, because no view is bound to an expression.
        mDirtyFlags = 0;
    }
  }
}
