/*
 * Binding for a layout whose RelativeLayout root holds fourteen id-bearing views, with no
 * variables or observed fields. The view-only constructor calls mapBindings with 15 slots, one for
 * the root and one for each entry in viewsWithIds, and then delegates to the array constructor.
 * That constructor casts each slot to its widget type and passes them to the superclass in the
 * superclass's parameter order. Dirty tracking uses a single long: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it. setVariable always returns true and
 * onFieldChange always returns false, whatever their arguments.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentUpdateBinding extends FragmentDialogUpdateinfoBinding {

    // region 数据绑定样板代码

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to array slots 1 to 14. A new view here needs its own slot, a larger count at
     * mapBindings and a matching superclass argument.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.linear_new_edition, 1);
        viewsWithIds.put(R.id.tv_app_version_code, 2);
        viewsWithIds.put(R.id.tv_app_size, 3);
        viewsWithIds.put(R.id.tv_fragment_update_updateInfo, 4);
        viewsWithIds.put(R.id.linear_update, 5);
        viewsWithIds.put(R.id.tv_next_time, 6);
        viewsWithIds.put(R.id.tv_update_immediately, 7);
        viewsWithIds.put(R.id.tv_stronger_update, 8);
        viewsWithIds.put(R.id.iv_fragment_update_rl, 9);
        viewsWithIds.put(R.id.pb_progressButton_progressBar, 10);
        viewsWithIds.put(R.id.tv_fragment_update_update, 11);
        viewsWithIds.put(R.id.tv_download_finish, 12);
        viewsWithIds.put(R.id.iv_close, 13);
        viewsWithIds.put(R.id.iv_fragment_update_icon, 14);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    // endregion

    public long dirtyFlags = -1;

    public FragmentUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1, so this stays true until executeBindings() sets it to 0.
            return dirtyFlags != 0;
        }
    }

    public FragmentUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 13 comes first and
        // slot 7 comes last. If an entry in viewsWithIds changes slot and these indexes are not
        // updated, a view lands in the wrong field or a cast throws.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[14]
                , (android.widget.RelativeLayout) bindings[9]
                , (LinearLayoutCompat) bindings[1]
                , (LinearLayoutCompat) bindings[5]
                , (ProgressBar) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
        );
        // Slot 0 holds the root view; its tag is cleared before setRootTag tags the root with this
        // binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
