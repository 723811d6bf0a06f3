/*
 * Finds the views of the verification-login layout and passes them to the superclass constructor,
 * keeping only the root LinearLayout here. mapBindings fills a 15-slot array from sViewsWithIds,
 * the array constructor casts slots 1 to 14 in the superclass parameter order, and the dirty-flag
 * methods only record whether a pass is pending, as no values are bound.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of activity_verification_login: it only finds the views; the page sets their
 * listeners itself.
 */
public class ActivityVerificationLoginBinding2 extends ActivityVerificationLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding pending from creation; the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Each number is a slot in the bindings array; the array constructor's casts depend on
        // this order, so renumbering one id means changing its cast too.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_login, 2);
        sViewsWithIds.put(R.id.cb_agreement, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_send_code, 6);
        sViewsWithIds.put(R.id.ib_clear_phone, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_privacy_policy, 9);
        sViewsWithIds.put(R.id.tv_user_agreement, 10);
        sViewsWithIds.put(R.id.tv_agree_tip, 11);
        sViewsWithIds.put(R.id.tv_and, 12);
        sViewsWithIds.put(R.id.v_line_phone, 13);
        sViewsWithIds.put(R.id.v_line_code, 14);
    }

    public ActivityVerificationLoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 and ids numbered 1 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivityVerificationLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 13 and 14 are passed as plain View, so those ids may be any view type; the others
        // must be the cast type or the cast throws.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (Button) bindings[2], (CheckBox) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (TextView) bindings[6], (ImageButton) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (View) bindings[13], (View) bindings[14]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
        // Ignores the value and returns true for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
