package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Concrete binding extending ActivityFindGameBinding. It declares no variables and no observed
 * fields.
 */
public class FilterActivityBindingImpl extends ActivityFindGameBinding  {

    @e.b.q0
    public static final ViewDataBinding.i_2 sIncludes = null;
    @e.b.q0
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 is the root, so these ids take 1 to 9 and the view count passed below is 10 (9
        // ids plus the root).
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.sl_container, 3);
        sViewsWithIds.put(R.id.classify_recycler, 4);
        sViewsWithIds.put(R.id.category_recycler, 5);
        sViewsWithIds.put(R.id.characteristic_recycler, 6);
        sViewsWithIds.put(R.id.size_recycler, 7);
        sViewsWithIds.put(R.id.tv_reset, 8);
        sViewsWithIds.put(R.id.tv_find, 9);
    }
    // pending-binding flags, nonzero while a rebind is due
    public long mDirtyFlags = -1L;
    @e.b.o0
    public final androidx.appcompat.widget.LinearLayoutCompat root;

    public FilterActivityBindingImpl(@e.b.q0 e.l.l_2 bindingComponent, @e.b.o0 View root) {
        // The 10 must cover indices 0 to 9, all of which are read in the next constructor.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FilterActivityBindingImpl(e.l.l_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order, which is why
        // bindings[5], [6] and [4] appear out of sequence.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.root = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Runs after the bindings array was built from root in the delegating constructor.
        this.root.setTag(null);
        a(root);
        g();
    }

    @Override
    public boolean a(int variableId, @e.b.q0 Object variable) {
        // Accepts every variable id without storing anything, since this binding has no variables.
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
        return false;
    }
}
