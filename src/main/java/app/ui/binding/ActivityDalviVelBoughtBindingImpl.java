/*
 * Concrete binding for activity_one_yuan_bought that fills the superclass's fields from an
 * eight-slot array, two of whose slots hold nested bindings for included layouts. sIncludes tells
 * mapBindings where those includes sit and which slots receive their bindings, while sViewsWithIds
 * covers the plain views. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass on to the gift and fail bindings as well, so the three bindings stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

/** The binding of R.layout.activity_one_yuan_bought. No variables. */
public class ActivityDalviVelBoughtBindingImpl extends ActivityDalviVelBoughtBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots: root 0, action bar 1, content 2, app view 3, download button 4, gift card 5,
        // remark 6, fail view 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The fail view sits in the root, the gift card in the content layout.
        sIncludes.setIncludes(0, new String[]{"layout_one_yuan_bought_fail"}, new int[]{7}, new int[]{R.layout.layout_one_yuan_bought_fail});
        // setIncludes takes the parent slot, the layout names, the slots that receive the nested
        // bindings and the layout ids; parent slot 2 is the content layout, so the gift card is
        // looked for inside it.
        sIncludes.setIncludes(2, new String[]{"item_one_yuan_vip_gift"}, new int[]{5}, new int[]{R.layout.item_one_yuan_vip_gift});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.app_info_view, 3);
        sViewsWithIds.put(R.id.download_btn, 4);
        // Slots 5 and 7 are absent here because mapBindings fills them from sIncludes with binding
        // objects, not views.
        sViewsWithIds.put(R.id.remark_text, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDalviVelBoughtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, five id-mapped views and the two nested bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityDalviVelBoughtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the app view at slot
        // 3 comes before the content layout at 2, and the fail view at 7 comes before the gift
        // card at 5.
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (BmAppInfoItemView) bindings[3]
                , (LinearLayout) bindings[2]
                , (BmDetailProgressNewButton) bindings[4]
                , (BaseBoughtFailBinding) bindings[7]
                , (DalviVelVipGiftItemBinding) bindings[5]
                , (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated before the request, so the coming rebind finds them dirty
        // as well.
        giftBinding.invalidateAll();
        failBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked under the lock first; the children are asked only
        // when it is clear.
        return giftBinding.hasPendingBindings() || failBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        giftBinding.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both nested bindings use the same lifecycle owner as the parent.
        failBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared first, then each nested binding runs its pending work, gift card
        // before fail view.
        ViewDataBinding.executeBindingsOn(giftBinding);
        ViewDataBinding.executeBindingsOn(failBinding);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
