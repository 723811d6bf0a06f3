/*
 * Connects the bottom bar's twelve id'd views to the superclass when the binding is built, and
 * accepts a view model through setModel. Construction maps thirteen slots and passes the views up
 * in an order that differs from the slots. It then clears the root tag, links the binding to the
 * root and marks it dirty. executeBindings reads neither the model nor any view; it only clears
 * dirtyFlags, which invalidateAll sets under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.appdetails.comment.AppDetailViewModel;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton;

/**
 * Binding of include_app_detail_bottom (the detail page's bottom bar). Slot 0 is the root, the
 * views with ids take slots 1 to 12.
 */
public class IncludeAppDetailBottomBinding2 extends IncludeAppDetailBottomBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rl_bottom_header, 1);
        viewsWithIds.put(R.id.ll_bottom_info, 2);
        viewsWithIds.put(R.id.tv_bottom_name, 3);
        viewsWithIds.put(R.id.tv_bottom_version, 4);
        viewsWithIds.put(R.id.tv_bottom_size, 5);
        viewsWithIds.put(R.id.ll_bottom_actions, 6);
        viewsWithIds.put(R.id.btn_primary, 7);
        viewsWithIds.put(R.id.btn_secondary, 8);
        viewsWithIds.put(R.id.btn_progress, 9);
        viewsWithIds.put(R.id.btn_cancel, 10);
        viewsWithIds.put(R.id.btn_confirm, 11);
        viewsWithIds.put(R.id.btn_open, 12);
    }

    public long dirtyFlags = -1;

    public IncludeAppDetailBottomBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12, which belongs to btn_open.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public IncludeAppDetailBottomBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments do not follow slot order: buttons 7 and 8 come first, then 10, 11, 9 and
        // 12, then the layouts and texts. Each cast throws at run time if its id names another
        // view type.
        super(bindingComponent, root, 0
                , (AppDetailProgressButton) bindings[7]
                , (AppDetailProgressButton) bindings[8]
                , (Button) bindings[10]
                , (Button) bindings[11]
                , (AppDetailProgressButton) bindings[9]
                , (Button) bindings[12]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the model. It sets no dirty bit and requests no rebind. Because setVariable
     * returns false for every id, this method is the only way to supply the model.
     */
    @Override
    public void setModel(@Nullable AppDetailViewModel model) {
        this.mModel = model;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; 1 is the only value this class sets.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
