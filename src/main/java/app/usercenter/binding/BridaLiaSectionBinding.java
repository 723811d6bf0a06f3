/*
 * Turns the item carried by a BridaLiaSection into two texts: a formatted gift-code line and a
 * reward line. setSection stores the section, raises dirty flag 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, reads the item through null
 * checks, formats the code with a string resource and writes both texts. The constructor calls
 * invalidateAll, so the views are filled even before any section is set.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.mvp.ui.activity.bean.BridaLiaItem;
import com.torvenix.pellanix.mvp.ui.activity.bean.BridaLiaSection;
import com.torvenix.pellanix.usercenter.R;

/**
 * Binds a BridaLiaSection to the gift code and reward text views. Only the copy view is mapped by
 * id; the other views are taken from fixed slots in the bindings array.
 */
public class BridaLiaSectionBinding extends BridaLiaSectionBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 3 holds the copy view. Slots 1 and 2 hold the tagged text views, and slot 0 holds the
    // root.
    sViewsWithIds.put(R.id.tv_copy, 3);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public BridaLiaSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, indices 0 to 3, match the highest index used in the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public BridaLiaSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives the slots in the order 3, 2, 1, so each slot maps to its constructor
    // parameter by position and not by index.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags that mapBindings used to find the two bound text views.
    this.giftCodeView.setTag(null);
    this.rewardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind flag 0x2 replaces the all-ones start value and is enough to satisfy the
        // 0x3 test.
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
    // Only the section variable is handled, and any other id reports false.
    if (BindingVariables.section == variableId) {
      setSection((BridaLiaSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSection(@Nullable BridaLiaSection Section) {
    this.mSection = Section;
    synchronized(this) {
      // ORing keeps a pending full rebind when the section changes first.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.section);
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
      mDirtyFlags = 0;
    }
    BridaLiaSection section = mSection;
    String sectionCdkItemGiftCode = null;
    String sectionRewardText = null;
    BridaLiaItem sectionCdkItem = null;

    // Runs for a section change (0x1) or a full rebind (0x2). For example, with flags 0x2 and no
    // section set, 0x2 & 0x3 = 2, so the views are still written.
    if ((dirtyFlags & 0x3L) != 0) {

        if (section != null) {
          // read section.CdkItem
          sectionCdkItem = section.getCdkItem();
        }

        // If either the section or its item is null, the gift code and reward text both stay null.
        if (sectionCdkItem != null) {
          // read section.CdkItem.giftCode
          sectionCdkItemGiftCode = sectionCdkItem.getGiftCode();
          // read section.CdkItem.rewardText
          sectionRewardText = sectionCdkItem.getRewardText();
        }
        // read @{@string/gift_cdk(section.CdkItem.giftCode)}
        sectionCdkItemGiftCode = giftCodeView.getResources().getString(R.string.gift_cdk, sectionCdkItemGiftCode);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // The formatted code text goes to the gift code view and the raw reward text goes to the
        // reward view, in the same pass.
        TextViewBindingAdapter.setText(this.giftCodeView, sectionCdkItemGiftCode);
        TextViewBindingAdapter.setText(this.rewardView, sectionRewardText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): section
      flag 1 (0x2L): null
    flag mapping end*/
}
