/*
 * Binds a layout rooted at a LinearLayoutCompat to the AppointmentReminderBinding base, supplying
 * two text views, two LinearLayoutCompat containers and two CenterCheckBox widgets. mapBindings
 * fills a seven-slot array from sViewsWithIds, and the constructor passes slots 5, 6, 4, 1, 2, 3
 * to the base, which are cancelTv, confirmTv, noBindWeiXin, weixin_bing, weixinCb and wifiCb in
 * turn. Only a dirty flag is kept: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and no view is written.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.CenterCheckBox;

public class WeixinBindCheckBinding extends AppointmentReminderBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public WeixinBindCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six id-mapped views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }



    public WeixinBindCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must follow the base constructor's parameters. A mismatch between types
        // throws ClassCastException, but a mismatch between same-typed slots swaps views silently;
        // for example, exchanging slots 2 and 3 would wire weixinCb and wifiCb the wrong way
        // round.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (LinearLayoutCompat) bindings[4]
                , (LinearLayoutCompat) bindings[1]
                , (CenterCheckBox) bindings[2]
                , (CenterCheckBox) bindings[3]
        );

        this.mboundView0 = (LinearLayoutCompat)bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id and keeps no value.
        return variableSet;
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because localFieldCount is 0, so this always returns false.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weixin_bing, 1);
        sViewsWithIds.put(R.id.weixinCb, 2);
        sViewsWithIds.put(R.id.wifiCb, 3);
        sViewsWithIds.put(R.id.noBindWeiXin, 4);
        sViewsWithIds.put(R.id.cancelTv, 5);
        sViewsWithIds.put(R.id.confirmTv, 6);


    }

}
