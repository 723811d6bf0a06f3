/*
 * Binds the user sign-in pop-up layout to DialogUserSignSuccessBinding: mapBindings walks the view
 * tree and fills a 29-slot array, and the constructor hands slots 1 to 28 to the superclass in
 * numeric order and keeps slot 0 as the FrameLayout mboundView0. No variables or observed fields
 * exist, so the only state is mDirtyFlags: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of dialog_user_sign_success (the sign-in pop-up): it only finds the views; UserSignDialog fills them.
 */
public class DialogUserSignSuccessBinding2 extends DialogUserSignSuccessBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so a rebind is already pending when the object is built; the constructor's
     * invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;
    /**
     * The layout's root, kept so its tag can be cleared; nothing else here reads it.
     */
    @NonNull
    public final FrameLayout mboundView0;

    static {
        // Each number is an index into the array from mapBindings and must match the position and
        // cast used in the constructor; for example, tv_title is slot 13 and is cast to
        // AppCompatTextView.
        sViewsWithIds.put(R.id.btn_first, 1);
        sViewsWithIds.put(R.id.btn_second, 2);
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.iv_badge, 7);
        sViewsWithIds.put(R.id.iv_status, 8);
        sViewsWithIds.put(R.id.ll_buttons, 9);
        sViewsWithIds.put(R.id.ll_info, 10);
        sViewsWithIds.put(R.id.ll_root, 11);
        sViewsWithIds.put(R.id.ll_footer, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.tv_message, 14);
        sViewsWithIds.put(R.id.tv_subtitle, 15);
        sViewsWithIds.put(R.id.tv_count, 16);
        sViewsWithIds.put(R.id.tv_amount, 17);
        sViewsWithIds.put(R.id.tv_date, 18);
        sViewsWithIds.put(R.id.tv_time, 19);
        sViewsWithIds.put(R.id.tv_points, 20);
        sViewsWithIds.put(R.id.tv_reward, 21);
        sViewsWithIds.put(R.id.tv_hint, 22);
        sViewsWithIds.put(R.id.tv_coin, 23);
        sViewsWithIds.put(R.id.tv_days, 24);
        sViewsWithIds.put(R.id.tv_tip, 25);
        sViewsWithIds.put(R.id.iv_success, 26);
        sViewsWithIds.put(R.id.divider_top, 27);
        sViewsWithIds.put(R.id.divider_bottom, 28);
    }

    public DialogUserSignSuccessBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length: the root at slot 0 plus the 28 ids mapped above, so adding an id
        // means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public DialogUserSignSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The widget types follow the layout: slot 7 is a plain ImageView and slots 16 to 20 plain
        // TextViews, while the neighbouring views are AppCompat classes; a cast that no longer
        // matches the layout fails here with ClassCastException.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (ImageView) bindings[7], (AppCompatImageView) bindings[8], (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[10], (LinearLayout) bindings[11], (LinearLayoutCompat) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[25], (AppCompatImageView) bindings[26], (View) bindings[27], (View) bindings[28]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled rebind runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind: there are no expressions to evaluate.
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
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
