/*
 * Binds an app-info editing form and passes an action bar, three text fields, two image views and
 * a multi-pick photo view to AbstractEditAppInfoBinding. The short constructor sizes the slot
 * array at eight: slot 0 is the LinearLayout root and slots 1 to 7 are the ids in sViewsWithIds.
 * The long constructor casts each slot, stores the root, clears its tag, registers this binding on
 * it and calls invalidateAll. There are no variables, so executeBindings has nothing to bind and
 * only clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

public class EditAppInfoBinding extends AbstractEditAppInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids in slots 1 to 7 plus the root in slot 0 give the count of 8 passed to
        // mapBindings. Adding an id means raising that count as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.iv_app_icon, 2);
        sViewsWithIds.put(R.id.iv_edit_icon, 3);
        sViewsWithIds.put(R.id.et_app_name, 4);
        sViewsWithIds.put(R.id.et_modification_characteristics, 5);
        sViewsWithIds.put(R.id.et_introduction_game, 6);
        sViewsWithIds.put(R.id.share_photoPicker, 7);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public EditAppInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must be at least one more than the highest slot number in sViewsWithIds. Otherwise
        // mapBindings has no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public EditAppInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three EditText slots are passed in the order 4, 6, 5 (app name, introduction,
        // characteristics) and the two images as 2, 3. Because the casts share types, a swapped
        // index still compiles and runs but puts the wrong view in a position.
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (EditText) bindings[4]
                , (EditText) bindings[6]
                , (EditText) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (MultiPickResultView) bindings[7]
        );
        // The root is kept here, not in the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting 1 and then calling requestRebind makes hasPendingBindings true until
        // executeBindings runs and sets the flag back to 0.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
