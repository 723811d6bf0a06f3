/*
 * Binds the bill-details layout by mapping thirteen view ids to slots 1–13 of a 14-slot array,
 * which mapBindings fills from the inflated tree. The constructor casts those slots into the
 * superclass's typed views, and slot 0 becomes the root LinearLayout. Since nothing is bound to
 * data, setVariable and onFieldChange decline every call. The dirty flag only records whether the
 * single pending rebind has run: invalidateAll sets it and executeBindings clears it.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Generated binding for activity_billdetails; the layout declares no variables.
 */
public class ActivityBilldetailsBindingImpl extends ActivityBilldetailsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts as -1, with all bits set, so the binding counts as pending even before the
   * constructor's invalidateAll runs; it is read and written only under the instance lock.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array, and the three-argument constructor casts by
    // these slots (slot 1 to BamenActionBar, slot 2 to TextView, and so on), so the two must stay
    // in step.
    sViewsWithIds.put(R.id.actionbar, 1);
    sViewsWithIds.put(R.id.tv_transname, 2);
    sViewsWithIds.put(R.id.tv_createtime, 3);
    sViewsWithIds.put(R.id.tv_orderno, 4);
    sViewsWithIds.put(R.id.tv_transamountstr, 5);
    sViewsWithIds.put(R.id.ll_web, 6);
    sViewsWithIds.put(R.id.tv_web, 7);
    sViewsWithIds.put(R.id.llbmb, 8);
    sViewsWithIds.put(R.id.text1bmb, 9);
    sViewsWithIds.put(R.id.llbmbcard, 10);
    sViewsWithIds.put(R.id.text1bmbcard, 11);
    sViewsWithIds.put(R.id.llcoupon, 12);
    sViewsWithIds.put(R.id.text1coupon, 13);
  }

  public ActivityBilldetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array size: slot 0 for the root plus the thirteen ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ActivityBilldetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (BamenActionBar) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[13]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag removes the binding marker the layout carried; setRootTag then
    // stores this binding on the root so a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass, which has nothing to
    // apply.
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
      // Any nonzero value, including the initial -1, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that this binding has no variable with that id.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With nothing to apply, executing only resets the flags, so hasPendingBindings returns
        // false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
