/*
 * Gives activity_comment_report's views typed fields through the superclass, with the root at slot
 * 0 and fifteen id-mapped views in slots 1 to 15. The public constructor has mapBindings walk the
 * view tree and fill the array. The private one casts each slot into the superclass constructor,
 * clears the root's tag and marks the binding dirty. setVariable and onFieldChange both return
 * false, so the dirty flag is the only state: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Binding for activity_comment_report: the reported comment (author, text), the reason lists, the
 * description input and the submit and cancel buttons. It binds no variables.
 */
public class ActivityCommentReportBinding extends CommentReportBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the slot mapBindings fills for that id, and the casts in the private
        // constructor read those same slots, so a renumbering here must be matched by the cast at
        // the new index.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.check_box_first, 2);
        sViewsWithIds.put(R.id.check_box_second, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.avatar_image, 5);
        sViewsWithIds.put(R.id.comment_layout, 6);
        sViewsWithIds.put(R.id.first_list, 7);
        sViewsWithIds.put(R.id.second_list, 8);
        sViewsWithIds.put(R.id.report_input, 9);
        sViewsWithIds.put(R.id.expandable_text, 10);
        sViewsWithIds.put(R.id.submit_text, 11);
        sViewsWithIds.put(R.id.cancel_text, 12);
        sViewsWithIds.put(R.id.hint_text, 13);
        sViewsWithIds.put(R.id.first_divider, 14);
        sViewsWithIds.put(R.id.second_divider, 15);
    }

    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 1;
     * hasPendingBindings only tells zero from nonzero.
     */
    public long mDirtyFlags = -1L;

    public ActivityCommentReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 for the root plus the ids numbered 1 through 15 in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityCommentReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifteen views reach the superclass in slot order; slots 14 and 15 are cast only to
        // View, so those dividers may be any view type in the layout.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (AppCompatCheckBox) bindings[2],
                (AppCompatCheckBox) bindings[3], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[5],
                (LinearLayoutCompat) bindings[6], (RecyclerView) bindings[7], (RecyclerView) bindings[8],
                (AppCompatEditText) bindings[9], (ExpandableTextView) bindings[10], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (View) bindings[14],
                (View) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later DataBindingUtil.getBinding on that view
        // returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the layout declares no variables and nothing is
        // stored.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a rebind only clears the flag, after which
        // hasPendingBindings reports false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
