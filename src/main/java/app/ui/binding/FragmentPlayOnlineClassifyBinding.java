/*
 * Hands the play-online classify page's views to the superclass fields when the binding is built,
 * then tracks nothing but a dirty flag. The public constructor maps ids to slots through
 * sViewsWithIds and mapBindings. The second constructor casts each slot to its view type and
 * passes them on, with root_layout (slot 10) first. invalidateAll, executeBindings and
 * hasPendingBindings share mDirtyFlags under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

/** The binding of R.layout.fragment_play_online_classify: views only, no variables. */
public class FragmentPlayOnlineClassifyBinding extends PlayOnlineClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 is the root
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.share_icon, 3);
        sViewsWithIds.put(R.id.first_tab, 4);
        sViewsWithIds.put(R.id.second_tab, 5);
        sViewsWithIds.put(R.id.third_tab, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.subtitle_text, 9);
        // root_layout has the highest slot, 10, even though it is passed first. The size 11 given
        // to mapBindings must stay one more than the highest slot.
        sViewsWithIds.put(R.id.root_layout, 10);
    }
    public FragmentPlayOnlineClassifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentPlayOnlineClassifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws a ClassCastException if the layout gives that id a different view type.
        // The argument order, not the slot order, decides which superclass parameter gets which
        // view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (FrameLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view; the
        // root's own tag was cleared on the line above.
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
            // Any nonzero value means a rebind is pending. 1 is the only value set here, because
            // no variable has its own bit.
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
        // Returns false for every id, because this binding stores no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 1 before
     * requesting the first rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
