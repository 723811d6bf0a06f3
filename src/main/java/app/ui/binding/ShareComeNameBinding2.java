/*
 * Maps the layout that shows who shared a game into its parent's fields. mapBindings fills ten
 * slots, the root in slot 0 and the nine ids in slots 1 to 9. The second constructor passes slots
 * 1 to 9 to the parent in slot order. The root is kept in no field; only its tag is cleared before
 * setRootTag stores this binding on it. Nothing is bound, so dirtyFlags just records whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/** Binding of share_come_name, who shared a game. The root is slot 0. */
public class ShareComeNameBinding2 extends ShareComeNameBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.layout_share_head, 1);
        viewsWithIds.put(R.id.layout_share_body, 2);
        viewsWithIds.put(R.id.rl_share_footer, 3);
        viewsWithIds.put(R.id.tv_share_rotate, 4);
        viewsWithIds.put(R.id.etv_share_words, 5);
        viewsWithIds.put(R.id.tv_share_title, 6);
        viewsWithIds.put(R.id.tv_share_content, 7);
        viewsWithIds.put(R.id.civ_share_user, 8);
        viewsWithIds.put(R.id.tv_share_user_name, 9);
    }

    public long dirtyFlags = -1;

    public ShareComeNameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is one slot for the root plus one per id in viewsWithIds; adding an id means raising
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public ShareComeNameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class the layout inflates at that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (RelativeLayout) bindings[3], (RotateTextView) bindings[4], (ExpandableTextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (CircleImageView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false tells callers that no variable id belongs to this layout.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
