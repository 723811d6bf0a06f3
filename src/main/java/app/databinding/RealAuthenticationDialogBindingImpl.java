package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import e.b.o0;
import e.b.q0;
import e.l.l_2;

public class RealAuthenticationDialogBindingImpl extends RealAuthenticationDialogBinding {
    @q0
    public static final i_2 sIncludes = null;
    @q0
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.ll_real_container, 2);
        sViewsWithIds.put(R.id.tv_real_title, 3);
        sViewsWithIds.put(R.id.tv_real_content, 4);
        sViewsWithIds.put(R.id.tv_real_verification, 5);
        sViewsWithIds.put(R.id.btn_real_cardId, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
    }
    @o0
    public final FrameLayout rootLayout;

    public RealAuthenticationDialogBindingImpl(@q0 l_2 bindingComponent, @o0 View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RealAuthenticationDialogBindingImpl(l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button)bindings[7], (Button)bindings[6], (LinearLayoutCompat)bindings[2], (ProgressBar)bindings[1], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[5]);
        this.rootLayout = (FrameLayout)bindings[0];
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
