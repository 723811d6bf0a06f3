/*
 * Wraps the inflated light-up comment sheet so its views can be reached as typed fields.
 * mapBindings walks the root and fills an eleven-slot array: the root goes in slot 0 and each id
 * in viewsWithIds goes at its slot. The constructor casts slots 1 to 10 and hands them to the base
 * class. No variables or observable fields are bound, so dirtyFlags is the only state:
 * invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of dialog_fragment_illuminate_comment, the light-up sheet of a comment: its close icon,
 * rules link, the light-up choices (divine, essence, selected replies), cancel and the dividers
 * between them. The root is slot 0.
 */
public class DialogFragmentIlluminateCommentBinding extends IlluminateCommentDialogBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each number is an index into the bindings array, and the constructor casts by these same
        // indexes, so renumbering one here means moving its cast and its super argument too.
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.tv_cancel_illumination, 2);
        viewsWithIds.put(R.id.tv_comment_rules, 3);
        viewsWithIds.put(R.id.tv_divine_commentary, 4);
        viewsWithIds.put(R.id.tv_essence_comments, 5);
        viewsWithIds.put(R.id.tv_illuminate_title, 6);
        viewsWithIds.put(R.id.tv_selected_replies, 7);
        viewsWithIds.put(R.id.view_top_line, 8);
        viewsWithIds.put(R.id.view_middle_line, 9);
        viewsWithIds.put(R.id.view_bottom_line, 10);
    }

    public long dirtyFlags = -1;

    public DialogFragmentIlluminateCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, the root plus the ten ids, so every slot number above must stay
        // below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    public DialogFragmentIlluminateCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers, for example bindings[1] is iv_close and bindings[8] to
        // [10] are the top, middle and bottom lines; a view of another type at one of these ids
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (View) bindings[8],
                (View) bindings[9], (View) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Overwrites the -1 start value with 1 and asks for a rebind, so the first executeBindings
        // still runs once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions in the layout there is nothing to write to views, so a rebind
            // only clears the flag; hasPendingBindings then returns false until the next
            // invalidateAll.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
