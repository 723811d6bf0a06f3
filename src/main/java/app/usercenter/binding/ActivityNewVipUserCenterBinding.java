/*
 * Binds a VIP center page whose only data binding is handing its view model to the binding of an
 * included head layout. The head is kept as a contained binding, and this binding forwards to it:
 * invalidateAll, hasPendingBindings and setLifecycleOwner reach the head too. executeBindings
 * pushes the view model into the head when flag bit 1 or 2 is set, then always runs the head's
 * pending bindings. The other views are only looked up by id.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.usercenter.config.BindingVariables;
import app.usercenter.vm.VipCenterVM;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binds activity_new_vip_user_center. The head (layout_vip_center_head) is an included layout
 * with its own binding; the view model is handed on to it.
 */
public class ActivityNewVipUserCenterBinding extends com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included head, slot 20 the column that holds it.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Pairs the include tag name with slot 1 and the layout resource, so mapBindings creates
        // that layout's binding and stores it in slot 1.
        sIncludes.setIncludes(20, new String[]{"layout_vip_center_head"}, new int[]{1},
                new int[]{R.layout.layout_vip_center_head});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 19 hold the plain views; together with the root and the head, this gives the
        // 21 slots.
        sViewsWithIds.put(R.id.nsv_content, 2);
        sViewsWithIds.put(R.id.layout_vip_day, 3);
        sViewsWithIds.put(R.id.tv_tag, 4);
        sViewsWithIds.put(R.id.tv_top_prefix, 5);
        sViewsWithIds.put(R.id.tv_top_suffix, 6);
        sViewsWithIds.put(R.id.tv_tag_second, 7);
        sViewsWithIds.put(R.id.tv_bottom, 8);
        sViewsWithIds.put(R.id.rv_vip_level, 9);
        sViewsWithIds.put(R.id.rv_privilege_content, 10);
        sViewsWithIds.put(R.id.layout_upgrade, 11);
        sViewsWithIds.put(R.id.rv_privilege, 12);
        sViewsWithIds.put(R.id.layout_achievement_task, 13);
        sViewsWithIds.put(R.id.rv_achievement_privilege, 14);
        sViewsWithIds.put(R.id.layout_achievement_level, 15);
        sViewsWithIds.put(R.id.rv_achievement_way, 16);
        sViewsWithIds.put(R.id.layout_accumulated, 17);
        sViewsWithIds.put(R.id.btn_retry, 18);
        sViewsWithIds.put(R.id.iv_scroll_to_bottom, 19);
    }

    @NonNull
    public final RelativeLayout rootView;
    /**
     * Bit 1 means the view model was set and bit 2 means full invalidation; the constructor's
     * invalidateAll replaces the initial all-ones value with 2.
     */
    public long mDirtyFlags = -1L;

    public ActivityNewVipUserCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ActivityNewVipUserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (VipCenterHeadBinding) bindings[1]
                , (NestedScrollView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[10]
                , (RelativeLayout) bindings[11]
                , (RecyclerView) bindings[12]
                , (RelativeLayout) bindings[13]
                , (RecyclerView) bindings[14]
                , (RelativeLayout) bindings[15]
                , (RecyclerView) bindings[16]
                , (RelativeLayout) bindings[17]
                , (Button) bindings[18]
                , (ImageView) bindings[19]);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Registers this binding as the head's container, so the head's rebinds are driven by this
        // binding's passes.
        setContainedBinding(this.includeVipHead);
        setRootTag(root);
        // The first pass therefore hands the view model, even a null one, to the head: 2 & 3 is
        // non-zero.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings are reported if either this binding's flags or the head's bindings are
        // still waiting.
        return includeVipHead.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the head as well, so its views rebind even when the view model it gets is
        // unchanged.
        includeVipHead.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The head needs its own lifecycle owner to observe any live data it binds.
        includeVipHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.viewModel == variableId) {
            setViewModel((VipCenterVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable VipCenterVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // ORs bit 1 so a pending full invalidation survives, then schedules the pass that forwards
        // the view model.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _innerObj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags before forwarding, so a setViewModel that arrives during the pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 3L) != 0) {
            // The head gets the same reference, so a null view model clears it there too.
            includeVipHead.setViewModel(viewModel);
        }
        // Runs after the view model is handed on, so the head's pass sees the new value. It runs
        // on every pass, because the head may have its own pending changes even when this
        // binding's flags are clear.
        executeBindingsOn(includeVipHead);
    }
}
