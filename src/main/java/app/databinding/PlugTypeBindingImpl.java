package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.weight.BaseProgressButton;

import e.b.o0;
import e.b.q0;
import e.l.l_2;

/**
 * 插件弹框
 */
public class PlugTypeBindingImpl extends DialogDownloadPlugFragmentBinding {

    @q0
    public static final ViewDataBinding.i_2 sIncludes = null;
    @q0
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_brief_introduction, 2);
        sViewsWithIds.put(R.id.ic_plug_type, 3);
        sViewsWithIds.put(R.id.tv_update_info, 4);
        sViewsWithIds.put(R.id.btn_progress, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }
    // views
    @o0
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public PlugTypeBindingImpl(@q0 l_2 bindingComponent, @o0 View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PlugTypeBindingImpl(l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BaseProgressButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        h();
    }

    @Override
    public boolean a(int variableId, @q0 Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean b(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
