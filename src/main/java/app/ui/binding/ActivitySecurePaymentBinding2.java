/*
 * Maps five views of a ConstraintLayout-rooted payment layout into the superclass and tracks one
 * dirty bit. The public constructor has mapBindings fill six slots, and the second constructor
 * casts them in the superclass's parameter order and keeps the root. invalidateAll then requests
 * the first rebind; executeBindings clears the flag and hasPendingBindings tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Generated binding for activity_secure_payment. It declares no variables, so executeBindings
 * only clears the dirty flag.
 */
public class ActivitySecurePaymentBinding2 extends ActivitySecurePaymentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.iv_payment_price_bg, 2);
    sViewsWithIds.put(R.id.tv_pay_price, 3);
    sViewsWithIds.put(R.id.tv_payment_method, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  public ActivitySecurePaymentBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0 plus the five ids of the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivitySecurePaymentBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the list before the two text views, so slot 5 is passed before slots 3
    // and 4. Each cast must match the view type behind its id in sViewsWithIds.
    super(bindingComponent, root, 0
        , (BamenActionBar) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // Returns true for any id without storing the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
