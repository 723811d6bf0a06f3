/*
 * Concrete binding for dialog_newer_welfare. It maps the eleven view ids to array slots 1 to 11,
 * casts each slot to its view type and passes them to the base constructor in order. The binding
 * has no variables, so invalidateAll only marks dirtyFlags and requests a rebind, and
 * executeBindings clears the flag.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.btgame.R;

/**
 * Binds dialog_newer_welfare. It has no variables, so running the bindings only clears the flag.
 */
public class DialogNewerWelfareBinding2 extends DialogNewerWelfareBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots follow the base constructor's parameter order, from close_icon at slot 1 to
     * reward_list_two at slot 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.coupon_text, 3);
        sViewsWithIds.put(R.id.game_free_button, 4);
        sViewsWithIds.put(R.id.gift_bag_layout, 5);
        sViewsWithIds.put(R.id.gift_content_text, 6);
        sViewsWithIds.put(R.id.gift_icon, 7);
        sViewsWithIds.put(R.id.gift_name_text, 8);
        sViewsWithIds.put(R.id.no_gift_layout, 9);
        sViewsWithIds.put(R.id.reward_list_one, 10);
        sViewsWithIds.put(R.id.reward_list_two, 11);
    }

    /**
     * The value -1 sets all bits, so a pending binding is reported until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public DialogNewerWelfareBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 12: the root at slot 0 plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogNewerWelfareBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, and changing the order of the table
        // would hand the wrong view to a field.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[2], (TextView) bindings[3], (Button) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (RelativeLayout) bindings[9], (RecyclerView) bindings[10], (RecyclerView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view.
        setRootTag(root);
        // Requests the first binding pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only written while holding this object's lock, as in hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings false until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }
}
