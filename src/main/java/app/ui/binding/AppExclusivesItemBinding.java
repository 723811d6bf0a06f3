/*
 * Binds one voucher item row: executeBindings reads fields from the AppExclusivesBean held in
 * mVoucher and pushes text, colour, image and visibility into views that the superclass exposes.
 * Changes travel through the bit mask mDirtyFlags. setVoucher sets bit 1 and invalidateAll sets
 * bit 2, and requestRebind schedules a pass that snapshots and clears the mask. That pass redraws
 * every view when either low bit was set. The constructor maps the inflated tree into a 13-slot
 * array, hands the views to the superclass in slot order and ends with invalidateAll, so a fresh
 * row renders once even before a voucher arrives.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean;

import app.core.modules.appcenter.BR;
import app.core.base.config.AppConfig;
import app.util.BindingAdaptersKt;

public class AppExclusivesItemBinding extends VoucherAcquisitionItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_available_num, 10);
        sViewsWithIds.put(R.id.view_two, 11);
        sViewsWithIds.put(R.id.view_bottom, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2, which
     * still passes the mask test of 3 in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public AppExclusivesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 13 slots, taking indices from the layout's binding tags
        // plus the three from sViewsWithIds; slot 0 holds the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public AppExclusivesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException. The 0 is the count of observable fields, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[10]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[12]
                , (View) bindings[8]
                , (View) bindings[11]
        );
        // Clears the binding tags left on the bound views once the array is built; setRootTag then
        // attaches this binding to root.
        icon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        logo.setTag(null);
        amountText.setTag(null);
        dateText.setTag(null);
        statusText.setTag(null);
        typeText.setTag(null);
        codeText.setTag(null);
        useText.setTag(null);
        divider2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setVoucher and invalidateAll write the mask under the same monitor,
        // possibly from another thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the voucher variable is accepted; any other id returns false so the caller knows
        // nothing was set. A non-null object of another type fails the cast.
        if (BR.voucher == variableId) {
            setVoucher((AppExclusivesBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVoucher(@Nullable AppExclusivesBean Voucher) {
        // Only the mask update is synchronized, not the field write. requestRebind schedules
        // executeBindings rather than running it inline.
        this.mVoucher = Voucher;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.voucher);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // No observable fields were registered, because the superclass was given a count of 0, so
        // there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setVoucher arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppExclusivesBean voucher = this.mVoucher;
        String conditionsStr = null;
        String validityStr = null;
        String receiveConditionStr = null;
        String receiveTermStr = null;
        boolean conditionEmpty = false;
        int color = 0;
        int status = 0;
        String name = null;
        int condition = 0;
        String icon = null;
        String dataString = null;
        boolean termEmpty = false;
        boolean logoGone = false;
        // Mask 3 covers bit 1 from setVoucher and bit 2 from invalidateAll; either one means a
        // full refresh.
        if ((dirtyFlags & 3) != 0) {
            int code = AppConfig.conditionCode;
            // With a null voucher every value keeps its default: null strings and a status and
            // condition of 0, so both empty checks come out true.
            if (voucher != null) {
                validityStr = voucher.getValidityStr();
                receiveConditionStr = voucher.getReceiveConditionStr();
                receiveTermStr = voucher.getReceiveTermStr();
                status = voucher.getReceiveStatus();
                name = voucher.getName();
                condition = voucher.getReceiveCondition();
                icon = voucher.getIcon();
                dataString = voucher.getSuitScopeStr();
            }
            conditionEmpty = TextUtils.isEmpty(receiveConditionStr);
            conditionsStr = useText.getResources().getString(R.string.conditions_of_claim, receiveConditionStr);
            termEmpty = TextUtils.isEmpty(receiveTermStr);
            // The logo is hidden unless the receive condition equals AppConfig.conditionCode; if
            // the code is 2, a condition of 2 shows it and 0 or 1 hides it.
            logoGone = condition != code;
            if ((dirtyFlags & 3) != 0) {
                if (termEmpty) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }
            // No term gives main_color and a term gives color_505050, so the colour always follows
            // the same test as the amount text.
            color = getColorFromResource(amountText, termEmpty ? R.color.main_color : R.color.color_505050);
        }
        if ((dirtyFlags & 3) != 0) {
            // Without a receive term the suit scope is shown as the amount
            String amount = termEmpty ? dataString : receiveTermStr;
            // this.icon is the view; the bare icon is the local URL string that shadows it. The
            // default drawable is passed to the Glide adapter as the fallback.
            BindingAdaptersKt.bindGlideImage(this.icon, icon, null, getDrawableFromResource(this.icon, R.drawable.app_default_daijin));
            BindingAdaptersKt.setGone(logo, logoGone);
            TextViewBindingAdapter.setText(amountText, amount);
            amountText.setTextColor(color);
            // dateText also gets the suit scope but is hidden when the term is empty. With no
            // term, amountText shows the scope and dateText is gone; with a term, amountText shows
            // the term and dateText shows the scope.
            TextViewBindingAdapter.setText(dateText, dataString);
            BindingAdaptersKt.setGone(dateText, termEmpty);
            TextViewBindingAdapter.setText(statusText, name);
            TextViewBindingAdapter.setText(typeText, validityStr);
            BindingAdaptersKt.setReceiveStatus(codeText, status);
            TextViewBindingAdapter.setText(useText, conditionsStr);
            // useText and divider2 are hidden independently: useText by an empty condition string,
            // divider2 by an empty term.
            BindingAdaptersKt.setGone(useText, conditionEmpty);
            BindingAdaptersKt.setGone(divider2, termEmpty);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2; both pass the mask
            // test, so the result is the same full refresh.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
