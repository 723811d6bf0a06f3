/*
 * Concrete binding for fragment_tip_off_user_info. It looks up the eight id-bearing views and the
 * root LinearLayoutCompat once, then hands the views to the base constructor. It binds no
 * variables. A dirty-flag long is set by invalidateAll during construction, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class FragmentCyviRioUserInfoBindingImpl extends FragmentCyviRioUserInfoBinding {
  /**
   * Null because the layout has no included layouts with their own bindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 8. Slot 0 holds the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Begins with all bits set. The constructor's invalidateAll reduces it to 0x1, and non-zero
   * means a rebind is pending.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayoutCompat mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionBar, 1);
    sViewsWithIds.put(R.id.iv_user_icon, 2);
    sViewsWithIds.put(R.id.tv_nick_name, 3);
    sViewsWithIds.put(R.id.tv_reason_for_reporting, 4);
    sViewsWithIds.put(R.id.linear_data_violation, 5);
    sViewsWithIds.put(R.id.cb_nick_name_violation, 6);
    sViewsWithIds.put(R.id.cb_head_icon_violation, 7);
    sViewsWithIds.put(R.id.report_et, 8);
  }

  public FragmentCyviRioUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 9 is the root plus the eight views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds
    ));
  }

  public FragmentCyviRioUserInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots must match sViewsWithIds. For example, R.id.cb_head_icon_violation was put at 7, so
    // bindings[7] is cast to the head-icon checkbox.
    super(bindingComponent, root, 0
        , (BamenActionBar) bindings[1]
        , (AppCompatCheckBox) bindings[7]
        , (AppCompatCheckBox) bindings[6]
        , (AppCompatImageView) bindings[2]
        , (LinearLayoutCompat) bindings[5]
        , (AppCompatEditText) bindings[8]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so a freshly built binding reports pending work.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions exist, so executing only clears the pending flag.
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable  Object variable) {
      // Accepts any variable id and stores nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so nothing triggers a rebind.
    return false;
  }
}
