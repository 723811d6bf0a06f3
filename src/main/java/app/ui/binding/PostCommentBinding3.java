/*
 * Concrete binding for a layout with a rating bar and a progress bar, extending
 * ScoreThreeProgressBinding. It maps three view slots, passes the progress bar (slot 2) and the
 * rating bar (slot 1) to the superclass, keeps slot 0 as the root and requests a first pass. No
 * variables or expressions exist, so a pass clears the dirty flag and does nothing else.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;

public class PostCommentBinding3 extends ScoreThreeProgressBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 keeps hasPendingBindings true until executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_comment_rating, 1);
        sViewsWithIds.put(R.id.comment_progress, 2);
    }

    public PostCommentBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // A slot count of 3 covers the root plus the rating and progress entries of sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit; the value only needs to be nonzero for hasPendingBindings to
            // report work.
            dirtyFlags = 1L;
        }
        // Runs after the lock is released, so the flag is already visible to hasPendingBindings().
        requestRebind();
    }

    public PostCommentBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ProgressBar) bindings[2], (RatingBar2) bindings[1]);
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable as handled without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
