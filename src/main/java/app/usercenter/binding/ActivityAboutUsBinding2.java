/*
 * Concrete binding for the about-us layout that locates its fifteen id-bearing views once and
 * keeps none of them updated. The table of view ids fixes each view's slot, mapBindings fills an
 * array by those slots, and the second constructor casts each slot into the superclass's fields.
 * Its dirty flag only records that a rebind was asked for, and executeBindings just clears it.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem;

/**
 * The binding of activity_about_us: the page sets its rows and texts itself, so nothing is bound.
 */
public class ActivityAboutUsBinding2 extends ActivityAboutUsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. The numbers must agree with the
     * indexes the second constructor reads, or a view lands in the wrong field or fails its cast.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.user_info_item_1, 1);
        sViewsWithIds.put(R.id.user_info_item_2, 2);
        sViewsWithIds.put(R.id.user_info_item_3, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.logo_image, 6);
        sViewsWithIds.put(R.id.version_text, 7);
        sViewsWithIds.put(R.id.company_text, 8);
        sViewsWithIds.put(R.id.hotline_text, 9);
        sViewsWithIds.put(R.id.email_text, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.about_user, 12);
        sViewsWithIds.put(R.id.about_hint, 13);
        sViewsWithIds.put(R.id.version_update, 14);
        sViewsWithIds.put(R.id.tv_filing_number, 15);
    }

    public ActivityAboutUsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 holds the root, and slots 1 to 15 come from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivityAboutUsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout has no observable fields, which is also
        // why onFieldChange always answers false.
        super(bindingComponent, root, 0,
                (UserInfoItem) bindings[1],
                (UserInfoItem) bindings[2],
                (UserInfoItem) bindings[3],
                (LinearLayout) bindings[4],
                (BamenActionBar) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (View) bindings[11],
                (UserInfoItem) bindings[12],
                (UserInfoItem) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be found again from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variable exists, so every id is reported as not handled.
        return false;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
