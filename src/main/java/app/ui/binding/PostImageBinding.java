/*
 * Concrete binding that maps a ConstraintLayout root, an image view with id iv_select_picture and
 * a text view with id tv_post_comments into a three-slot array and passes them to
 * IncludeCommentReplyBottomBinding. Unlike the other concrete bindings here it keeps no root field
 * of its own; the root goes to the base class along with the other two views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class PostImageBinding extends IncludeCommentReplyBottomBinding {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	public long mDirtyFlags = -1;

	static {
		sViewsWithIds.put(R.id.iv_select_picture, 1);
		sViewsWithIds.put(R.id.tv_post_comments, 2);
	}

	public PostImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public PostImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (AppCompatImageView) bindings[1]
				, (AppCompatTextView) bindings[2]
		);
		// clLayout is inherited and must be assigned by the base constructor before this line, or
		// setTag throws a NullPointerException.
		this.clLayout.setTag(null);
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
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
