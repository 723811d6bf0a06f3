/*
 * Concrete binding for the message center activity layout that only maps views and declares no
 * binding variables or expressions. The constructor maps six slots, hands the five id-mapped views
 * to the superclass, and invalidates. executeBindings then only clears the dirty flag, so a rebind
 * changes nothing on screen. The superclass receives the views in its own parameter order, not in
 * slot order.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.databinding.ActivityMessageCenterBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageCenterBindingImpl extends ActivityMessageCenterBinding {
    public long dirtyFlags;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;

    // Slots in the bindings array for views looked up by id
    static {
        // Slot 0 is the root view. The id-mapped views fill slots 1 to 5, so mapBindings is asked
        // for six slots.
        VIEW_IDS.put(R.id.message_center_actionbar, 1);
        VIEW_IDS.put(R.id.ll_msg_center_hint, 2);
        VIEW_IDS.put(R.id.iv_msg_hint_close, 3);
        VIEW_IDS.put(R.id.message_center_magic_indicator, 4);
        VIEW_IDS.put(R.id.message_center_viewpager, 5);
    }

    public MessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    public MessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 2, 1, 4, 5 to match the superclass constructor's parameter order.
        // Reordering either side alone would cast the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[2], (BamenActionBar) bindings[1], (MagicIndicator) bindings[4], (ViewPager) bindings[5]);
        // -1 marks everything dirty until invalidateAll narrows it to the single bit this binding
        // uses.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the mapping tag on the root keeps it from being treated as unbound again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled even though no variable is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flag is all that is needed for hasPendingBindings to
        // return false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
