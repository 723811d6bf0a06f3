/*
 * Concrete binding that maps a LinearLayout root, a SmartRefreshLayout and a RecyclerView into
 * three slots and passes the refresh layout and list to BaseRefreshListBinding, keeping the root
 * in its own field. Because the layout has no variables or observed fields, binding work reduces
 * to setting and clearing mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshListBinding extends BaseRefreshListBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@NonNull
	public final LinearLayout linearLayout;

	public long mDirtyFlags = -1;

	static {
		sViewsWithIds.put(R.id.refreshLayout, 1);
		sViewsWithIds.put(R.id.recycler_view, 2);
	}

	public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[2] is the RecyclerView and bindings[1] the SmartRefreshLayout, per the ids in
		// the static block; the base constructor takes the list first.
		super(bindingComponent, root, 0
				, (RecyclerView) bindings[2]
				, (SmartRefreshLayout) bindings[1]
		);
		this.linearLayout = (LinearLayout) bindings[0];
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
		// requestRebind is called after the lock is released; it schedules a rebind, whose
		// executeBindings then clears the flag.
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
