/*
 * Binds the app-sharing screen layout, whose root relative layout holds twenty-six id-tagged
 * views. These include the action bar, a name editor, an upload progress bar, a tag flow, an
 * agreement checkbox and a photo picker. mapBindings fills a 27-slot array using sViewsWithIds,
 * and the constructor casts each slot and passes it to the base binding class in that class's
 * parameter order. The layout has no binding expressions, so the dirty flag only records whether
 * invalidateAll requested a rebind, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

public class AppShareBindingImpl extends ActivitySharingApplicationBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 through 26 and slot 0 is left for the root, so the count given to
     * mapBindings is 27.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * All bits are set at first, so a pending binding is reported until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public AppShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set before scheduling, so hasPendingBindings is already true when the rebind
        // runs.
        requestRebind();
    }

    public AppShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // R.id.cb_agreement maps to slot 20, which is cast to CheckBox and passed second, right
        // after the action bar from slot 1. If a layout change gives an id a different view type,
        // the cast here throws ClassCastException.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (CheckBox) bindings[20], (EditText) bindings[10], (FlowLineNewLinLayout) bindings[19], (View) bindings[25], (ImageView) bindings[24], (LinearLayout) bindings[5], (LinearLayout) bindings[26], (LinearLayout) bindings[9], (LinearLayout) bindings[4], (TextView) bindings[21], (EditText) bindings[16], (ImageView) bindings[6], (EditText) bindings[17], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[2], (View) bindings[3], (MultiPickResultView) bindings[22], (ProgressBar) bindings[14], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[18], (TextView) bindings[15], (TextView) bindings[23], (View) bindings[13]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing a value.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.share_hint, 2);
        sViewsWithIds.put(R.id.share_hint_line, 3);
        sViewsWithIds.put(R.id.ll_add_apk, 4);
        sViewsWithIds.put(R.id.linear_app_info, 5);
        sViewsWithIds.put(R.id.share_app_icon, 6);
        sViewsWithIds.put(R.id.share_app_name, 7);
        sViewsWithIds.put(R.id.tv_edit_share_app_name, 8);
        sViewsWithIds.put(R.id.liner_edit_name, 9);
        sViewsWithIds.put(R.id.et_app_name, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
        sViewsWithIds.put(R.id.share_app_size, 12);
        sViewsWithIds.put(R.id.view_closeUpload, 13);
        sViewsWithIds.put(R.id.share_progressBar, 14);
        sViewsWithIds.put(R.id.tv_share_button, 15);
        sViewsWithIds.put(R.id.share_app_characteristic, 16);
        sViewsWithIds.put(R.id.share_app_introduction, 17);
        sViewsWithIds.put(R.id.tv_select_tag, 18);
        sViewsWithIds.put(R.id.flow_layout, 19);
        sViewsWithIds.put(R.id.cb_agreement, 20);
        sViewsWithIds.put(R.id.share_agreement, 21);
        sViewsWithIds.put(R.id.share_photoPicker, 22);
        sViewsWithIds.put(R.id.tv_upload_game_icon, 23);
        sViewsWithIds.put(R.id.iv_game_icon, 24);
        sViewsWithIds.put(R.id.icon_delete, 25);
        sViewsWithIds.put(R.id.linear_loading, 26);
    }
}
