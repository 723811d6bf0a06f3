/*
 * Concrete ItemScoreTwoProgressBinding for a row holding a RatingBar2 and a ProgressBar inside a
 * LinearLayoutCompat root. mapBindings fills a three-slot array, and the constructor passes the
 * progress bar and rating bar to the superclass while keeping the root as rootLayout. The binding
 * has no variables: invalidateAll marks it pending and schedules a rebind, and executeBindings
 * only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PostCommentRatingBinding extends ItemScoreTwoProgressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // post_comment_rating goes to slot 1 and comment_progress to slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_comment_rating, 1);
        sViewsWithIds.put(R.id.comment_progress, 2);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public PostCommentRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PostCommentRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the ProgressBar first, hence slot 2 before slot 1.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (RatingBar2) bindings[1]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the tag on the root before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind variables
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules the rebind outside the synchronized block.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 there is nothing to observe, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing; every variableId is reported as accepted.
        return variableSet;
    }


}
