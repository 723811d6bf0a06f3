/*
 * Builds the tag-picker binding by mapping the layout's views into a seven-slot array and handing
 * slots 1 to 6 to the superclass in order. The layout binds no expressions, so the dirty flag is
 * the only state. invalidateAll sets the flag and requests a rebind, and executeBindings clears
 * it. Variables and field changes are declined.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

/**
 * Binding of activity_add_tags, the share form's tag picker: the action bar, the search box, the
 * chosen tags, the hint of how many may be chosen and the tags by category. The root is slot 0.
 */
public class ActivityAddTagsBinding extends AddTagsBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot. The largest slot, 6, plus the root gives the size of 7 passed
     * to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.action_bar, 1);
        viewsWithIds.put(R.id.et_search_tag, 2);
        viewsWithIds.put(R.id.fl_added_tags, 3);
        viewsWithIds.put(R.id.ll_tags_container, 4);
        viewsWithIds.put(R.id.sv_tags, 5);
        viewsWithIds.put(R.id.tv_tags_empty, 6);
    }

    /**
     * After construction it is read and written only under synchronized(this).
     */
    public long dirtyFlags = -1;

    public ActivityAddTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public ActivityAddTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each id's view type. A layout with a different view under one of
        // these ids fails here with a ClassCastException.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (EditText) bindings[2],
                (FlowLineNewLinLayout) bindings[3], (LinearLayout) bindings[4], (ScrollView) bindings[5],
                (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a first rebind, which only resets the flag because nothing is bound.
        invalidateAll();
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so any variable set on this binding is reported as unknown.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
