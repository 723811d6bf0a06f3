/*
 * Concrete binding for the same layout that holds no variables or observed fields, so its binding
 * work comes down to one dirty flag. The view-only constructor maps the view tree into a four-slot
 * array, and the array constructor hands slots 1 to 3 to the superclass as its views and keeps
 * slot 0 as the root layout. invalidateAll sets the flag and requests a rebind, executeBindings
 * only clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CyviRioMessageBindingImpl extends CyviRioMessageBinding {

	// region 数据绑定样板代码

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps each view id to its slot in the array returned by mapBindings; slot 0 is kept for the
	 * root, which is why the count passed there is 4.
	 */
	@Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

	static {
		viewsWithIds.put(R.id.actionBar, 1);
		viewsWithIds.put(R.id.recycler_reason, 2);
		viewsWithIds.put(R.id.report_et, 3);
	}

	@NonNull
	public final LinearLayout rootLayout;
	// endregion

	public long dirtyFlags = -1;

	public CyviRioMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));

	}

	@Override
	public boolean setVariable(int localFieldId, @Nullable Object variable) {
		return true;
	}

	@Override
    protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
    public void invalidateAll() {
		synchronized (this) {
			// Sets a single dirty bit before requestRebind(). hasPendingBindings() then stays true
			// until executeBindings() clears it.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int index, Object object, int id) {
		return false;
	}

	@Override
    public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	public CyviRioMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (RecyclerView) bindings[2], (android.widget.EditText) bindings[3]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
        setRootTag(root);
		invalidateAll();
	}
}
