/*
 * Wraps the message-settings layout. Eleven ids fill slots 1 to 11, and these go to the parent in
 * that order: the action bar, the system-messages row with its arrow button, the display icon, the
 * ToggleButton, four AppCompatTextViews and two divider Views. No data or listener is bound here,
 * so the binding's work ends with construction. executeBindings only clears the dirty flag that
 * the constructor's invalidateAll sets.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of activity_switch_setting (消息设置): the mine page's number-badge switch with its
 * icon and description, and the row that opens the system's notification settings; the page sets
 * them up itself.
 */
public class ActivitySwitchSettingBinding extends SwitchSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.cl_system_messages_setting, 2);
        sViewsWithIds.put(R.id.ib_system_messages_arrow, 3);
        sViewsWithIds.put(R.id.iv_message_display, 4);
        sViewsWithIds.put(R.id.tb_message_display_switch, 5);
        // Slots 6 to 9 are the action text, the display description, the system title and the
        // display title. All four are cast to AppCompatTextView, so an order that does not match
        // the constructor would hand the parent the wrong text view without any error.
        sViewsWithIds.put(R.id.tv_system_messages_action, 6);
        sViewsWithIds.put(R.id.tv_message_display_description, 7);
        sViewsWithIds.put(R.id.tv_system_messages_title, 8);
        sViewsWithIds.put(R.id.tv_message_display_title, 9);
        // Slot 10 is the bottom divider and slot 11 the top one. Both are plain Views, so swapping
        // them here would also go unnoticed.
        sViewsWithIds.put(R.id.v_divider_bottom, 10);
        sViewsWithIds.put(R.id.v_divider_top, 11);
    }

    public ActivitySwitchSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivitySwitchSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (ConstraintLayout) bindings[2],
                (AppCompatImageButton) bindings[3], (AppCompatImageView) bindings[4], (ToggleButton) bindings[5],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9], (View) bindings[10], (View) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // True from construction until the first rebind pass clears the flag.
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
        // Accepts any id and stores nothing, as the layout declares no variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field exists, so no change is ever reported.
        return false;
    }
}
