/*
 * Binds the VIP centre head to a VipCenterVM. The nick name, VIP value, upgrade text, explanation
 * text and the progress bar's maximum and current level each follow one MutableLiveData of the
 * view model. setViewModel, or setVariable with the viewModel id, swaps the model and marks
 * everything dirty. A change in any of the six LiveData sets a bit through onFieldChange and
 * schedules another pass. Each pass of executeBindings re-reads all six values, so the flag bits
 * only decide whether a pass is pending. The five ImageViews are found but not bound here.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binds layout_vip_center_head: the avatar, level marks, progress and texts of the VIP centre head.
 */
public class LayoutVipCenterHeadBinding extends VipCenterHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.vip_badge, 2);
        sViewsWithIds.put(R.id.level_icon, 3);
        sViewsWithIds.put(R.id.crown_icon, 4);
        sViewsWithIds.put(R.id.frame_icon, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.exp_text, 7);
        sViewsWithIds.put(R.id.name_text, 8);
        sViewsWithIds.put(R.id.level_text, 9);
        sViewsWithIds.put(R.id.day_text, 10);
    }

    @NonNull
    public final android.widget.RelativeLayout rootView;
    public long mDirtyFlags = -1L;

    public LayoutVipCenterHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 and the ten ids at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LayoutVipCenterHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each LiveData registered in executeBindings under ids 0 to 5.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (app.usercenter.config.BindingVariables.viewModel == variableId) {
            setViewModel((app.usercenter.vm.VipCenterVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.usercenter.vm.VipCenterVM viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _innerObj, int fieldId) {
        synchronized (this) {
            // Bit 0 is the full-rebind bit, so a change in the LiveData with id n sets bit n+1. A
            // change in the explanation text (id 3) sets 2 << 3 = 16. Any non-zero bit makes
            // hasPendingBindings true.
            mDirtyFlags |= 2L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass uses one view model, even if setViewModel runs
        // meanwhile.
        app.usercenter.vm.VipCenterVM vm = viewModel;
        androidx.lifecycle.MutableLiveData<String> nick = vm != null ? vm.getTvUserNick() : null;
        androidx.lifecycle.MutableLiveData<CharSequence> value = vm != null ? vm.getTvVipValue() : null;
        androidx.lifecycle.MutableLiveData<CharSequence> upgrade = vm != null ? vm.getTvVipValueUpgrade() : null;
        androidx.lifecycle.MutableLiveData<CharSequence> explain = vm != null ? vm.getTvVipUpgradeExplain() : null;
        androidx.lifecycle.MutableLiveData<Integer> max = vm != null ? vm.getMaxLevelProgress() : null;
        androidx.lifecycle.MutableLiveData<Integer> current = vm != null ? vm.getCurrentLevelProgress() : null;
        // Registration follows the current model. With a null model every id is registered against
        // null, which drops the observers on the previous model's LiveData. Changes arrive only
        // while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, nick);
        updateLiveDataRegistration(1, value);
        updateLiveDataRegistration(2, upgrade);
        updateLiveDataRegistration(3, explain);
        updateLiveDataRegistration(4, max);
        updateLiveDataRegistration(5, current);
        nameText.setText(nick != null ? nick.getValue() : null);
        expText.setText(value != null ? value.getValue() : null);
        levelText.setText(upgrade != null ? upgrade.getValue() : null);
        dayText.setText(explain != null ? explain.getValue() : null);
        // With no model, or a LiveData still empty, safeUnbox turns null into 0, so the bar shows
        // 0 of 0. Max is set before progress because ProgressBar clamps progress to its current
        // maximum. With an old max of 100 and a new max of 500, setting progress 300 first would
        // leave it stuck at 100.
        progressBar.setMax(safeUnbox(max != null ? max.getValue() : null));
        progressBar.setProgress(safeUnbox(current != null ? current.getValue() : null));
    }
}
