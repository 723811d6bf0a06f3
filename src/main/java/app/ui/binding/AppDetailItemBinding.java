/*
 * Concrete header binding that wires three views to click handlers on an EntryActionHandler. The
 * constructor maps 23 view slots, hands them to AppDetailsHeaderBinding, builds IndexClickListener
 * instances with ids 1 to 3 and marks everything dirty. executeBindings then attaches those
 * listeners to the icon, name and update-time views when bit 0x2 is set. A click comes back
 * through onItemClick, which dispatches on the id to the current data object; flag reads and
 * writes are guarded by this object's monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.weight.FlowLineLayout;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

import app.core.modules.appcenter.BR;
import app.detail.tail.vm.EntryActionHandler;
import app.ui.listener.IndexClickListener;
import app.util.BindingAdaptersKt;

public class AppDetailItemBinding extends AppDetailsHeaderBinding implements IndexClickListener.ItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 3 are absent because the
     * root and the three views whose tags the constructor clears are found by their binding tags
     * instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, every bit set, so the binding reports pending work until the first
     * executeBindings clears it; bit 0x1 marks new data and bit 0x2 a full rebind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.tv_app_name, 5);
        sViewsWithIds.put(R.id.tv_app_label, 6);
        sViewsWithIds.put(R.id.tv_interworking_identification, 7);
        sViewsWithIds.put(R.id.tv_degree_heat, 8);
        sViewsWithIds.put(R.id.tv_app_down_count, 9);
        sViewsWithIds.put(R.id.tv_app_version, 10);
        sViewsWithIds.put(R.id.tv_app_size, 11);
        sViewsWithIds.put(R.id.relative_tag_one, 12);
        sViewsWithIds.put(R.id.tv_app_details_key_work, 13);
        sViewsWithIds.put(R.id.tv_app_details_tag, 14);
        sViewsWithIds.put(R.id.relative_tag_two, 15);
        sViewsWithIds.put(R.id.tv_app_details_key_work_two, 16);
        sViewsWithIds.put(R.id.tv_app_details_tag_two, 17);
        sViewsWithIds.put(R.id.tv_share_status, 18);
        sViewsWithIds.put(R.id.tv_game_update, 19);
        sViewsWithIds.put(R.id.iv_apply_rebate, 20);
        sViewsWithIds.put(R.id.iv_auto_rebate, 21);
        sViewsWithIds.put(R.id.tv_app_mark, 22);
    }

    public AppDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 23 slots: the root, the three tagged views, and the 19 entries of sViewsWithIds at
        // indices 4 to 22.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        // Only BR.data is accepted; any other id leaves handled false. A value that is not an
        // EntryActionHandler makes the cast throw ClassCastException.
        if (BR.data == variableId) {
            setData((EntryActionHandler) value);
            handled = true;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by a setData racing with this
        // pass survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners; a setData that sets bit 0x1 alone needs
        // nothing here, because each listener reads this.data at click time.
        if ((dirtyFlags & 0x2) != 0) {
            BindingAdaptersKt.setClickEvent(this.icon, this.clickListener1, null);
            BindingAdaptersKt.setClickEvent(this.nameText, this.clickListener2, null);
            BindingAdaptersKt.setClickEvent(this.updateTimeText, this.clickListener3, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly the bit that executeBindings tests, which is enough to reattach all
            // three listeners.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public AppDetailItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects, following the indices
        // in sViewsWithIds; for example slot 4 is iv_app_icon, cast to BmRoundCardImageView.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (BmRoundCardImageView) bindings[4], (ImageView) bindings[20], (ImageView) bindings[21], (RelativeLayout) bindings[12], (RelativeLayout) bindings[15], (FlowLineLayout) bindings[13], (FlowLineLayout) bindings[16], (FlowLineNewLinLayout) bindings[14], (FlowLineNewLinLayout) bindings[17], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[22], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[19], (TextView) bindings[7], (TextView) bindings[18]);
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.updateTimeText.setTag(null);

        setRootTag(view);
        // Listeners are built before invalidateAll() so the full pass it marks finds them set. Each number
        // must match a case in onItemClick.
        this.clickListener2 = new IndexClickListener(this, 2);
        this.clickListener3 = new IndexClickListener(this, 3);
        clickListener1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setData(@Nullable EntryActionHandler data) {
        // The handler is stored before the flag is raised, so any click or pass after this sees
        // the new object; notifyPropertyChanged then informs BR.data observers.
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int itemId, View view) {
        // Ids 1, 2 and 3 match the listeners built in the constructor; any other id, or a null
        // data object, makes the click do nothing.
        switch (itemId) {
            case 1: {
                // Reading the field once into a local keeps the null check and the call on the
                // same object even if setData runs in between.
                EntryActionHandler mData = this.data;
                boolean dataJavaLangObjectNull = (mData != null);
                if (dataJavaLangObjectNull) {
                    mData.showAgeDescription(view);
                }
                break;
            }
            case 2: {
                EntryActionHandler mData = this.data;
                boolean dataJavaLangObjectNull = (mData != null);
                if (dataJavaLangObjectNull) {
                    mData.showDiscountGame(view);
                }
                break;
            }
            case 3: {
                EntryActionHandler mData = this.data;
                boolean dataJavaLangObjectNull = (mData != null);
                if (dataJavaLangObjectNull) {
                    mData.showCloudPhoneAppointment(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
