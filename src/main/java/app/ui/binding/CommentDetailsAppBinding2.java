/*
 * Concrete binding for a game card. mapBindings collects the root and six id-tagged views into a
 * seven-slot array, and the second constructor casts each slot in order into the parent's fields.
 * The layout has no variables, so mDirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it to 1 and requests one, and executeBindings clears it.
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
import com.torvenix.pellanix.download.view.BmProgressButton;

/**
 * The binding of comment_details_app, the game card above a comment: the root and six id-tagged
 * views. The layout declares no variables.
 */
public class CommentDetailsAppBinding2 extends CommentDetailsAppBinding {
	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Starts at -1, so every bit is set; the constructor's invalidateAll then replaces it with 1.
	 */
	public long mDirtyFlags = -1;

	static {
		// Slot numbers match the bindings indices cast in the constructor; the root keeps slot 0.
		sViewsWithIds.put(R.id.comment_detail_app_down, 1);
		sViewsWithIds.put(R.id.iv_app_icon, 2);
		sViewsWithIds.put(R.id.tv_app_name, 3);
		sViewsWithIds.put(R.id.tv_name_suffix, 4);
		sViewsWithIds.put(R.id.tv_app_size, 5);
		sViewsWithIds.put(R.id.tv_play_count, 6);
	}

	public CommentDetailsAppBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots: the root plus the six ids in the map.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public CommentDetailsAppBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (BmProgressButton) bindings[1]
				, (AppCompatImageView) bindings[2]
				, (AppCompatTextView) bindings[3]
				, (AppCompatTextView) bindings[4]
				, (AppCompatTextView) bindings[5]
				, (AppCompatTextView) bindings[6]
		);
		// The root came in as slot 0, the ConstraintLayout passed to the parent, and its tag is
		// cleared here.
		this.constraintLayout.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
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
