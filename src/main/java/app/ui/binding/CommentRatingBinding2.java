/*
 * Concrete binding that locates the views of a layout holding a RatingBar2 and a ProgressBar and
 * feeds them to IncludeTabsBinding's constructor. mapBindings fills a three-slot array: slot 0
 * holds the LinearLayoutCompat root, and slots 1 and 2 hold the views with ids post_comment_rating
 * and comment_progress. The layout has no variables or observable fields, so the binding cycle
 * only sets and clears a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class CommentRatingBinding2 extends IncludeTabsBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@NonNull
	public final LinearLayoutCompat linearLayout;

	/**
	 * Starts with every bit set; the constructor's call to invalidateAll replaces that with 1 at
	 * once.
	 */
	public long mDirtyFlags = -1;

	static {
		sViewsWithIds.put(R.id.post_comment_rating, 1);
		sViewsWithIds.put(R.id.comment_progress, 2);
	}

	public CommentRatingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public CommentRatingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ProgressBar) bindings[2]
				, (com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2) bindings[1]
		);
		this.linearLayout = (LinearLayoutCompat) bindings[0];
		// Clears the layout tag that mapBindings used to find the root; setRootTag then tags the
		// root so DataBindingUtil.getBinding(root) returns this binding.
		this.linearLayout.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		// The layout declares no variables.
		return true;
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
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so clearing the flag is all a rebind does; hasPendingBindings then
			// reports false.
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
