/*
 * Concrete binding for a welfare screen layout that has no bound variables: it locates sixteen
 * identified views plus the root and hands them to IncludeDetailWelfareTaskBinding. The
 * constructor pair first calls mapBindings to fill a 17-slot array, then casts each slot into the
 * superclass constructor. mDirtyFlags is the only state. It starts at -1 and is reset to 1 by
 * invalidateAll, and executeBindings clears it to 0 without updating any view, so the binding is
 * only pending until the first scheduled rebind runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWelfareBinding extends IncludeDetailWelfareTaskBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ids take slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_activity, 1);
        sViewsWithIds.put(R.id.ll_activity, 2);
        sViewsWithIds.put(R.id.iv_activity_icon, 3);
        sViewsWithIds.put(R.id.tv_activity_title, 4);
        sViewsWithIds.put(R.id.tv_activity_count, 5);
        sViewsWithIds.put(R.id.view_activity, 6);
        sViewsWithIds.put(R.id.ll_vouchers, 7);
        sViewsWithIds.put(R.id.tv_vouchers_count, 8);
        sViewsWithIds.put(R.id.view_interval, 9);
        sViewsWithIds.put(R.id.ll_abnormal_welfare, 10);
        sViewsWithIds.put(R.id.tv_abnormal_welfare, 11);
        sViewsWithIds.put(R.id.view_abnormal_welfare, 12);
        sViewsWithIds.put(R.id.ll_time_task, 13);
        sViewsWithIds.put(R.id.tv_task_title, 14);
        sViewsWithIds.put(R.id.tv_task_type, 15);
        sViewsWithIds.put(R.id.tv_task_reward, 16);
    }
    /**
     * Starts non-zero so hasPendingBindings reports true from the moment of construction.
     */
    public long mDirtyFlags = -1L;

    public ActivityWelfareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: one root slot plus the sixteen ids listed above; sIncludes is null
        // because the layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityWelfareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass parameters, not by index; for example,
        // slot 3 (iv_activity_icon) comes first and slot 0, the root, is the sixth argument as a
        // LinearLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (View) bindings[12]
            , (View) bindings[6]
            , (View) bindings[9]
            );
        // Clears the tag on this view before setRootTag gives the root its tag for this binding.
        this.taskContainerFive.setTag(null);
        // Associates this binding with root, so later lookups on that view can return it.
        setRootTag(root);
        // rebind variables
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings; it is called outside the lock so scheduling does not hold
        // this monitor.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so every change notification is
        // declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Marks everything clean; there are no expressions to evaluate, so nothing else
            // happens.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is not stored anywhere, and the result is true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }


}
