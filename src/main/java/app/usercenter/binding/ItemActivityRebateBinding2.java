/*
 * Binds one rebate activity item from two values: a checked flag and a GameActivityBean. Each
 * setter stores its value and calls invalidateAll, which marks the flag and requests a rebind.
 * executeBindings then shows the flag as the selected state of btnAction and picks the tvTitle
 * text from the activity's type. The cover and description views are mapped but not bound here.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.GameActivityBean;

/**
 * The binding of item_activity_rebate (one rebate activity of a game): the title names how the
 * activity is applied for (type 2 self-rebate, else bulletin apply) and the button shows the
 * checked state.
 */
public class ItemActivityRebateBinding2 extends ItemActivityRebateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1; each setter and the constructor set it to 1, and each pass clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.bt_apply, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }

    public ItemActivityRebateBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemActivityRebateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in put order, so slot 1 must be a Button and slot 2 an
        // ImageView.
        super(bindingComponent, root, 0, (Button) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        // Any setter marks the whole binding dirty, so the button state and the title are both
        // redone on the next pass.
        this.mChecked = checked;
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable GameActivityBean activity) {
        this.mActivity = activity;
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Boolean.TRUE.equals treats null as unchecked; for example, setChecked(null) leaves the
        // button unselected.
        btnAction.setSelected(Boolean.TRUE.equals(mChecked));
        // With no activity the title keeps whatever text it already had.
        if (mActivity != null) {
            // Type 2 selects rebate_type_self; any other value, for example 0 or 1, selects
            // rebate_type_bulletin.
            tvTitle.setText(mActivity.getType() == 2 ? R.string.rebate_type_self : R.string.rebate_type_bulletin);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Values arrive only through the typed setters; setVariable refuses every id.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
