package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import e.b.o0;
import e.b.q0;
import e.l.l_2;

public class RealAuthenticationPostDialogBindingImpl extends RealAuthenticationPostDialogBinding {
    @q0
    public static final i_2 sIncludes = null;
    @q0
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pb_check_user_loading, 1);
        sViewsWithIds.put(R.id.rl_check_user_container, 2);
        sViewsWithIds.put(R.id.tv_check_user_title, 3);
        sViewsWithIds.put(R.id.tv_check_user_content, 4);
        sViewsWithIds.put(R.id.tv_check_user_content_remarks, 5);
        sViewsWithIds.put(R.id.tv_check_user_confirm, 6);
        sViewsWithIds.put(R.id.tv_check_user_cancel, 7);
    }
    @o0
    public final FrameLayout rootLayout;

    public RealAuthenticationPostDialogBindingImpl(@q0 l_2 bindingComponent, @o0 View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RealAuthenticationPostDialogBindingImpl(l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar)bindings[1], (RelativeLayout)bindings[2], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[3]);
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
