/*
 * Wraps the game classify layout. mapBindings fills four slots: the LinearLayout root in slot 0,
 * and the title, image and expand view in slots 1 to 3. All four go to the superclass, and this
 * class adds no view fields. With no variables, the dirty-flag word alone tracks whether a pass is
 * due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.view.ExpandView;

/** The binding of R.layout.fragment_game_classify: views only, no variables. */
public class FragmentGameClassifyBinding extends GameClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 is the root
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.expand_view, 3);
    }
    public FragmentGameClassifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentGameClassifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the slot order: the root first,
        // then slots 3, 2 and 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ExpandView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // rootLayout is a superclass field, not one declared here; its tag is cleared before
        // setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Java runs this initializer after super returns, so the all-ones start lasts only until the
     * constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
