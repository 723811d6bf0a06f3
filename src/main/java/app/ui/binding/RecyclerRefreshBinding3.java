package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The root of this layout is the refresh layout itself, so no separate root field is kept.
 */
public class RecyclerRefreshBinding3 extends FragmentPlayOnlineCommentBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	public long mDirtyFlags = -1;

	static {
		sViewsWithIds.put(R.id.recycler_view, 1);
	}

	public RecyclerRefreshBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// A length of 2 covers the root in slot 0 and the recycler view in slot 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public RecyclerRefreshBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent takes the recycler view first, then the refresh layout, which is bindings[0],
		// the root.
		super(bindingComponent, root, 0
				, (RecyclerView) bindings[1]
				, (SmartRefreshLayout) bindings[0]
		);
		// Clears the root's tag before setRootTag stores this binding on it.
		this.refreshLayout.setTag(null);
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
			// Any nonzero value marks pending work; executeBindings resets it to 0 under the same
			// lock.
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
