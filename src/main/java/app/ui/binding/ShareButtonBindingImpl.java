package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Concrete ShareButtonBinding over a FrameLayout root that holds a progress bar and a text view.
 */
public class ShareButtonBindingImpl extends ShareButtonBinding  {

    @e.b.q0
    public static final ViewDataBinding.i_2 sIncludes = null;
    @e.b.q0
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.share_progressBar, 1);
        sViewsWithIds.put(R.id.tv_share_button, 2);
    }
    // pending-binding flags, nonzero while a rebind is due
    public long mDirtyFlags = -1L;
    @e.b.o0
    public final android.widget.FrameLayout root;

    public ShareButtonBindingImpl(@e.b.q0 e.l.l_2 bindingComponent, @e.b.o0 View root) {
        // The count of 3 covers the root at index 0, share_progressBar at 1 and tv_share_button at
        // 2.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ShareButtonBindingImpl(e.l.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        a(root);
        g();
    }

    @Override
    public boolean a(int variableId, @e.b.q0 Object variable) {
        // Returns true for any variable id, although nothing is stored.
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
        // Zeroes every pending bit, after which f() returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean b(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
