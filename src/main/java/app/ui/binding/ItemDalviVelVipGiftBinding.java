/*
 * Binds the item_one_yuan_vip_gift item. The public constructor maps ten slots with mapBindings.
 * The array constructor passes the root, the card and eight texts to the superclass, clears the
 * root tag, links the binding to the root and marks it dirty. All later state is mDirtyFlags, set
 * by invalidateAll and cleared by executeBindings under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Generated binding for item_one_yuan_vip_gift. It declares no variables, so executeBindings
 * only clears the dirty flag.
 */
public class ItemDalviVelVipGiftBinding extends DalviVelVipGiftItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Field initializers run after the superclass constructor, so -1 is in place before the
   * constructor's invalidateAll sets the value to 1.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slot 0 is the root (container); the ids inside it use slots 1 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_layout, 1);
    sViewsWithIds.put(R.id.gift_name, 2);
    sViewsWithIds.put(R.id.gift_value, 3);
    sViewsWithIds.put(R.id.gift_desc, 4);
    sViewsWithIds.put(R.id.gift_time, 5);
    sViewsWithIds.put(R.id.gift_status, 6);
    sViewsWithIds.put(R.id.gift_code, 7);
    sViewsWithIds.put(R.id.gift_action, 8);
    sViewsWithIds.put(R.id.gift_tip, 9);
  }

  public ItemDalviVelVipGiftBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 10 is one more than gift_tip's slot, 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ItemDalviVelVipGiftBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root in slot 0 is passed to the superclass along with slots 1 to 9, all in slot order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // Returns true while any bit is set. The lock covers only the read, and false is returned
      // after the lock is released.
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
