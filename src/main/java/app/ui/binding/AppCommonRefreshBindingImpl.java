package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.modules.appcenter.BR;
import appcenter.vm.AppCommonVM;
import com.torvenix.pellanix.appcenter.R;

/**
 * Binding with one variable, the AppCommonVM view model, and no observed fields.
 */
public class AppCommonRefreshBindingImpl extends AppCommonRefreshBinding  {

    @e.b.q0
    public static final ViewDataBinding.i_2 sIncludes = null;
    @e.b.q0
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_common_refreshLayout, 1);
        sViewsWithIds.put(R.id.app_common_recyclerview, 2);
    }
    // pending-binding flags, nonzero while a rebind is due
    public long mDirtyFlags = -1L;
    @e.b.o0
    public final android.widget.RelativeLayout root;

    public AppCommonRefreshBindingImpl(@e.b.q0 e.l.l_2 bindingComponent, @e.b.o0 View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppCommonRefreshBindingImpl(e.l.l_2 bindingComponent, View root, Object[] bindings) {
        // The superclass takes the recycler first, so bindings[2] is passed before bindings[1].
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        a(root);
        g();
    }

    @Override
    public boolean a(int variableId, @e.b.q0 Object variable) {
        boolean variableSet = true;
        // Only the BR.BindingIds id is accepted. Any other id returns false and leaves mViewModel
        // unchanged.
        if (BR.BindingIds == variableId) {
            setViewModel((AppCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@e.b.q0 AppCommonVM ViewModel) {
        // Only the reference is stored. mDirtyFlags is untouched, so this call does not affect
        // f().
        this.mViewModel = ViewModel;
    }

    @Override
    public void g() {
        synchronized(this) {
            // Uses 0x2, where the variable-free bindings in this package use 0x1.
            mDirtyFlags = 0x2L;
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
