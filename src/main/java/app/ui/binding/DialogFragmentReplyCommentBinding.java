/*
 * Holds the reply box's four views and keeps its root as a LinearLayout. The views are found
 * through a five-slot array, the root in slot 0 and the ids in sViewsWithIds at slots 1 to 4.
 * Apart from mDirtyFlags it keeps no state: invalidateAll marks the binding dirty and schedules a
 * rebind, executeBindings only clears the mark, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

/**
 * The binding of dialog_fragment_reply_comment, the reply box: the picked pictures, the text and
 * the picture and send buttons. The layout declares no variables.
 */
public class DialogFragmentReplyCommentBinding extends ReplyCommentDialogBinding {
	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	@NonNull
	public final LinearLayout mboundView0;
	public long mDirtyFlags = -1;

	static {
		// Slot numbers index the array read in the constructor: 1 is the picture strip, 2 the
		// text, 3 the picture button, 4 the send button.
		sViewsWithIds.put(R.id.pick_result_view, 1);
		sViewsWithIds.put(R.id.et_reply_content, 2);
		sViewsWithIds.put(R.id.iv_select_picture, 3);
		sViewsWithIds.put(R.id.tv_post_comments, 4);
	}

	public DialogFragmentReplyCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots, the root plus four ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public DialogFragmentReplyCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (MultiPickResultView) bindings[1]
				, (AppCompatEditText) bindings[2]
				, (AppCompatImageView) bindings[3]
				, (AppCompatButton) bindings[4]
		);
		// The root is kept as a field as well as passed to the base; if the layout's root is not a
		// LinearLayout this cast throws ClassCastException.
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the root's own tag after mapping, and setRootTag then records this binding on the
		// root.
		this.mboundView0.setTag(null);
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
			// Reads under the same lock that invalidateAll and executeBindings write under, so a
			// reset is seen as a whole value.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value counts as pending; 1 is the single flag this binding uses.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// There are no expressions to apply, so a rebind reduces to clearing the flag.
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
