package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import e.b.o0;
import e.b.q0;
import e.l.l_2;

public class CyviRioMessageBindingImpl extends CyviRioMessageBinding {

	// region 数据绑定样板代码

	@q0
	public static final ViewDataBinding.i_2 includes = null;
	/**
	 * Slot 0 is the root. recycler_reason fills recyclerView and report_et fills reportEditText.
	 */
	@q0
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

	static {
		viewsWithIds.put(R.id.actionBar, 1);
		viewsWithIds.put(R.id.recycler_reason, 2);
		viewsWithIds.put(R.id.report_et, 3);
	}

	@o0
	public final LinearLayout rootLayout;
	// endregion

	public long dirtyFlags = -1;

	public CyviRioMessageBindingImpl(@q0 l_2 bindingComponent, @o0 View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, includes, viewsWithIds));

	}

	@Override
	public boolean a(int localFieldId, @q0 Object variable) {
		// Returns true for any id and keeps nothing.
		return true;
	}

	@Override
	public void b() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public void g() {
		synchronized (this) {
			// Sets a single dirty bit before h(). f() then stays true until b() clears it.
			dirtyFlags = 0x1L;
		}
		h();
	}

	@Override
	public boolean b(int index, Object object, int id) {
		return false;
	}

	@Override
	public boolean f() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	public CyviRioMessageBindingImpl(l_2 bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (RecyclerView) bindings[2], (android.widget.EditText) bindings[3]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
        a(root);
		g();
	}
}
