package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Concrete ActionBarRecyclerBinding holding an action bar and a recycler. It declares no
 * variables.
 */
public class ActionBarRecyclerBindingImpl extends ActionBarRecyclerBinding  {

    @e.b.q0
    public static final ViewDataBinding.i_2 sIncludes = null;
    @e.b.q0
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 is the root, so these two ids make the count passed below 3.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // pending-binding flags, nonzero while a rebind is due
    public long mDirtyFlags = -1L;
    @e.b.o0
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ActionBarRecyclerBindingImpl(@e.b.q0 e.l.l_2 bindingComponent, @e.b.o0 View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActionBarRecyclerBindingImpl(e.l.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        a(root);
        g();
    }

    @Override
    public boolean a(int variableId, @e.b.q0 Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void g() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        h();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            // Reads the flags under the same lock that g() and b() use for their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean b(int localFieldId, Object object, int fieldId) {
        // Always false. super receives a local field count of 0, so there are no observed fields
        // to report changes for.
        return false;
    }
}
