/*
 * Binds a layout whose root is a LinearLayoutCompat holding a rating bar and a progress bar, and
 * fills the views declared by ItemScoreFiveProgressBinding. The two-argument constructor walks the
 * root view into a three-slot array. The second constructor passes the typed views up and tags the
 * root, and invalidateAll then starts the pending-binding cycle. No variables or observable fields
 * are bound, so executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class CommentRatingBinding extends ItemScoreFiveProgressBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is reserved for the root, so the two ids take slots 1 and 2, which gives the
        // array size of 3 passed to mapBindings.
        viewsWithIds.put(R.id.post_comment_rating, 1);
        viewsWithIds.put(R.id.comment_progress, 2);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    // dirty flag
    public  long dirtyFlags = -1;

    public CommentRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    /**
     * This constructor will setup path to store the views and set them.
     * This will not store all views on binding class but only the views defined in xml.
     */
    public CommentRatingBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Views go to the parent in its parameter order, not slot order: slot 2, the
        // comment_progress view, comes before slot 1, the rating bar.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[2]
                , (com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2) bindings[1]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);

        setRootTag(root);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



}
