/*
 * Binds the account-and-safety layout so that nine of its views share one click handler built from
 * a single ViewClickListener variable. The constructor passes the 22 mapped views to the parent
 * binding, then calls invalidateAll, which marks everything dirty and schedules a rebind. setItem
 * stores the listener and raises flag 0x1. executeBindings then takes and clears the dirty flags
 * under the object's lock and, if either flag is set, reapplies the handler to each of the nine
 * views. mDirtyFlags is the state shared between the setters and executeBindings, and every read
 * or write of it is synchronized on this.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import account.verify.viewmodel.ViewClickListener;
import app.usercenter.config.BindingVariables;
import app.util.BindingAdaptersKt;
import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.databinding.ActivityAccountAndSafeBinding;

public class AccountSettingsBinding extends ActivityAccountAndSafeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views found by resource id fill slots 10 to 21 of the bindings array. Slots 0 to 9 are not
    // in this map because mapBindings places the layout's tagged, bound views there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_actionBar, 10);
    sViewsWithIds.put(R.id.linear_user_info, 11);
    sViewsWithIds.put(R.id.tv_user_name, 12);
    sViewsWithIds.put(R.id.tv_user_phone, 13);
    sViewsWithIds.put(R.id.account_safe_point, 14);
    sViewsWithIds.put(R.id.linear_binding_status, 15);
    sViewsWithIds.put(R.id.tv_weChat_status, 16);
    sViewsWithIds.put(R.id.tv_qq_status, 17);
    sViewsWithIds.put(R.id.tv_sina_status, 18);
    sViewsWithIds.put(R.id.tv_authentication_status, 19);
    sViewsWithIds.put(R.id.rl_sms_verification_for_recall, 20);
    sViewsWithIds.put(R.id.tv_sms_verification_for_recall, 21);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // listeners
  public ItemClickHandler mListenerFirstRowAndroidViewViewOnClickListener;

  public AccountSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 22 slots, indices 0 to 21, covering both the tagged views and the views listed
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  public AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 0 means no observable fields are tracked, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[14]
        , (BamenActionBar) bindings[10]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[11]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[20]
        , (ToggleButton) bindings[8]
        , (TextView) bindings[19]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[21]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[16]
        );
    // Clears the tags on the root and the nine bound views after mapBindings has used them to
    // place these views in their slots.
    this.idTvCancellationAccount.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.relativeAuthentication.setTag(null);
    this.relativeChangePassword.setTag(null);
    this.relativeQq.setTag(null);
    this.relativeSina.setTag(null);
    this.relativeUserName.setTag(null);
    this.relativeUserPhone.setTag(null);
    this.relativeWeChat.setTag(null);
    this.swPhoneNumberCheck.setTag(null);
    setRootTag(root);
    // Runs once construction is complete, so the first executeBindings pass reaches every view
    // even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. This replaces the all-ones start value with flag 0x2, the
        // full-rebind flag, and still satisfies the 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether from invalidateAll (0x2) or setItem (0x1), counts as pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item variable is recognised. Any other id returns false, so the caller can tell
    // that the variable does not belong to this layout.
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
      // ORing keeps a pending full rebind (0x2) from being lost when the item changes before
      // executeBindings runs.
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
      dirtyFlags = mDirtyFlags;
      // The flags are read and zeroed together under the lock. A setItem that lands during binding
      // therefore sets a fresh bit and triggers another pass instead of being erased.
      mDirtyFlags = 0;
    }
    ViewClickListener item = mItem;
    ItemClickHandler itemFirstRowAndroidViewViewOnClickListener = null;

    // 0x3 covers both the item flag and the full-rebind flag. For example, after only setItem the
    // flags are 0x1, and 0x1 & 0x3 = 1, so the block runs.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item the handler stays null, so the loop below passes null to every view.
        if (item != null) {
            // reuse the cached click handler
            itemFirstRowAndroidViewViewOnClickListener = mListenerFirstRowAndroidViewViewOnClickListener;
            if (itemFirstRowAndroidViewViewOnClickListener == null) {
              itemFirstRowAndroidViewViewOnClickListener = new ItemClickHandler();
              mListenerFirstRowAndroidViewViewOnClickListener = itemFirstRowAndroidViewViewOnClickListener;
            }
            // One cached handler is reused across rebinds and only has its target changed. Because
            // item is non-null here, setValue returns the handler itself.
            itemFirstRowAndroidViewViewOnClickListener = itemFirstRowAndroidViewViewOnClickListener.setValue(item);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The same handler instance goes to each of the nine views, so a single ViewClickListener
        // receives clicks from all of them and can tell them apart only by the View argument.
        BindingAdaptersKt.setClickEvent(this.idTvCancellationAccount, itemFirstRowAndroidViewViewOnClickListener, null);
        BindingAdaptersKt.setClickEvent(this.relativeAuthentication, itemFirstRowAndroidViewViewOnClickListener, null);
        BindingAdaptersKt.setClickEvent(this.relativeChangePassword, itemFirstRowAndroidViewViewOnClickListener, null);
        BindingAdaptersKt.setClickEvent(this.relativeQq, itemFirstRowAndroidViewViewOnClickListener, null);
        BindingAdaptersKt.setClickEvent(this.relativeSina, itemFirstRowAndroidViewViewOnClickListener, null);
        BindingAdaptersKt.setClickEvent(this.relativeUserName, itemFirstRowAndroidViewViewOnClickListener, null);
        BindingAdaptersKt.setClickEvent(this.relativeUserPhone, itemFirstRowAndroidViewViewOnClickListener, null);
        BindingAdaptersKt.setClickEvent(this.relativeWeChat, itemFirstRowAndroidViewViewOnClickListener, null);
        BindingAdaptersKt.setClickEvent(this.swPhoneNumberCheck, itemFirstRowAndroidViewViewOnClickListener, null);
    }
  }
  // Listener Stub Implementations
  public static class ItemClickHandler implements View.OnClickListener {
    /**
     * The listener that clicks are forwarded to. executeBindings replaces it on each rebind.
     */
    public ViewClickListener value;
    public ItemClickHandler setValue(ViewClickListener value) {
        this.value = value;
        // Returning null for a null value lets the caller install no listener instead of one that
        // would forward to null.
        return value == null ? null : this;
    }
    @Override
    public void onClick(View view) {
        // Forwards the clicked view unchanged. The shown code installs this handler only after
        // setValue has given it a non-null value.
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
