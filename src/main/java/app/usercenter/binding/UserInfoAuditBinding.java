/*
 * Binds the user-info header and connects one click handler, built from a ViewClickListener item,
 * to the head icon view. The constructor passes the seven mapped views to the parent binding, then
 * calls invalidateAll, which sets flag 0x2 and schedules a rebind. setItem stores the listener and
 * raises flag 0x1. executeBindings takes and clears the flags under the lock, reuses the cached
 * handler pointed at the current item and passes it, or null, to BindingAdaptersKt.setClickEvent.
 * mDirtyFlags is shared between these methods and every access to it is synchronized on this.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import account.verify.viewmodel.ViewClickListener;
import app.usercenter.config.BindingVariables;
import app.util.BindingAdaptersKt;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.databinding.ViewUserInfoBinding;

public class UserInfoAuditBinding extends ViewUserInfoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 6 hold the views found by id. Slot 1, the head icon image, is absent because it
    // is a tagged bound view, and slot 0 is the root.
    sViewsWithIds.put(R.id.cv_head_icon_audit, 2);
    sViewsWithIds.put(R.id.iv_head_icon_audit_mask, 3);
    sViewsWithIds.put(R.id.tv_user_nick_audit, 4);
    sViewsWithIds.put(R.id.id_tv_view_userInfo_nickName, 5);
    sViewsWithIds.put(R.id.id_tv_view_userInfo_username, 6);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;
  // listeners
  public ItemClickHandler mListenerHeadIconCard1;

  public UserInfoAuditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indices 0 to 6, cover the root, the bound icon and the five views listed by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public UserInfoAuditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots reach the parent in the order 2, 1, 5, 6, 3, 4, so each slot is paired with its
    // parameter by position.
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        );
    // The head icon is the only bound view besides the root, so it is the only one whose tag is
    // cleared here.
    this.idHeadIconAudit.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind flag replaces the all-ones start value, so the first pass sets the click
        // handler even with no item.
        mDirtyFlags = 0x2L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item variable is handled, and any other id returns false.
    if (BindingVariables.item == variableId) {
      setItem((ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ViewClickListener Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORing keeps a pending full rebind when the item changes before binding runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags together means a setItem that arrives during this pass sets
      // a new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemClickHandler itemHeadIconCard1ItemClickHandler = null;
    ViewClickListener item = mItem;

    // Both flag 0x1 and flag 0x2 lead here. For example, flags 0x3 give 0x3 & 0x3 = 3, which is
    // non-zero.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
            // reuse the cached click handler
            itemHeadIconCard1ItemClickHandler = mListenerHeadIconCard1;
            if (itemHeadIconCard1ItemClickHandler == null) {
              itemHeadIconCard1ItemClickHandler = new ItemClickHandler();
              mListenerHeadIconCard1 = itemHeadIconCard1ItemClickHandler;
            }
            // Item is non-null here, so setValue returns the cached handler, which is now pointed
            // at the current item.
            itemHeadIconCard1ItemClickHandler = itemHeadIconCard1ItemClickHandler.setValue(item);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves the handler null, so the head icon receives null. This call passes 0L
        // as the last argument, where AccountSettingsBinding passes null.
        BindingAdaptersKt.setClickEvent(this.idHeadIconAudit, itemHeadIconCard1ItemClickHandler, 0L);
    }
  }
  // Listener Stub Implementations
  public static class ItemClickHandler implements View.OnClickListener {
    public ViewClickListener value;
    public ItemClickHandler setValue(ViewClickListener value) {
        this.value = value;
        // A null value yields a null listener instead of a handler that would forward to null.
        return value == null ? null : this;
    }
    @Override
    public void onClick(View view) {
        // Passes the clicked view straight to the current item. The shown code sets this handler
        // only after giving it a non-null value.
        this.value.onClick(view);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
