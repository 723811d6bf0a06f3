package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import e.b.o0;
import e.b.q0;
import e.l.l_2;

public class OnekeyRegisterDialogBindingImpl extends OnekeyRegisterDialogBinding {
    @q0
    public static final i_2 sIncludes = null;
    @q0
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_dialog_container, 1);
        sViewsWithIds.put(R.id.tv_dialog_showUsername, 2);
        sViewsWithIds.put(R.id.tv_dialog_showPassword, 3);
        sViewsWithIds.put(R.id.tv_i_know, 4);
        sViewsWithIds.put(R.id.tv_save_to_album, 5);
    }
    @o0
    public final LinearLayout rootLayout;

    public OnekeyRegisterDialogBindingImpl(@q0 l_2 bindingComponent, @o0 View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public OnekeyRegisterDialogBindingImpl(l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[5]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        this.g();
    }

    public void b() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    public boolean f() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    public void g() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        h();
    }

    public boolean a(int variableId, @q0 Object variable) {
        return true;
    }

    public boolean b(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = -1L;
}
