/*
 * Finds the fourteen views of the phone-registration form and hands them to the parent in slot
 * order. The views are the phone, code and password fields with their error lines, the code button
 * text, the password-visibility and agreement check boxes, the two policy links, the next button
 * and the user-name link. The library builds the fifteen-slot array, and the second constructor
 * casts each slot. The only state the binding changes is its dirty flag.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of activity_register_by_tel: it only finds the views; the page sets their listeners
 * itself.
 */
public class ActivityRegisterByTelBinding extends com.torvenix.pellanix.usercenter.databinding.ActivityRegisterByTelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Each index is cast exactly once in the constructor. For example, et_code is 4 and
        // arrives as an EditText, while tv_get_code is 5 and arrives as a TextView; if a type does
        // not match, inflation throws a ClassCastException.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.tv_tel_error, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tv_get_code, 5);
        sViewsWithIds.put(R.id.tv_code_error, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.cb_password_visibility, 8);
        sViewsWithIds.put(R.id.tv_password_error, 9);
        sViewsWithIds.put(R.id.cb_agreement, 10);
        sViewsWithIds.put(R.id.tv_user_agreement, 11);
        sViewsWithIds.put(R.id.tv_privacy_policy, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
        sViewsWithIds.put(R.id.tv_username_register, 14);
    }

    public ActivityRegisterByTelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivityRegisterByTelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent has the same simple name as this class, so the extends clause names it in
        // full. Its constructor takes the views in the exact order of the table, from bindings[1]
        // to bindings[14].
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (EditText) bindings[2], (TextView) bindings[3],
                (EditText) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (EditText) bindings[7],
                (CheckBox) bindings[8], (TextView) bindings[9], (CheckBox) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (Button) bindings[13], (TextView) bindings[14]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; that pass runs executeBindings, which
        // only clears the flag.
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
        // Reports every variable as set without storing it, since the layout has none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is watched, so nothing outside can make this
        // binding dirty.
        return false;
    }
}
