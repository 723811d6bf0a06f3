/*
 * Data binding class for dialog_new_vip_customer_service that exposes eleven of its views as
 * fields. The static table gives each view id a slot in the array that mapBindings fills, with
 * slot 0 for the root, and the private constructor casts each slot into its field. The binding has
 * no variables and watches no fields, so binding only sets and clears dirtyFlags: invalidateAll
 * marks it and asks for a rebind, and executeBindings clears it.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.btgame.R;

/**
 * Binds dialog_new_vip_customer_service (the VIP customer-service / activity pop-up). It has no
 * variables, so running the bindings only clears the flag.
 */
public class DialogNewVipCustomerServiceBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 here must match the indexes cast in the private constructor; mapBindings puts
     * each found view at its slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_vip_service_close, 1);
        sViewsWithIds.put(R.id.iv_vip_service_logo, 2);
        sViewsWithIds.put(R.id.tv_vip_service_content, 3);
        sViewsWithIds.put(R.id.tv_vip_service_link, 4);
        sViewsWithIds.put(R.id.rv_vip_service_goods, 5);
        sViewsWithIds.put(R.id.tv_vip_service_status, 6);
        sViewsWithIds.put(R.id.ll_vip_service_bottom, 7);
        sViewsWithIds.put(R.id.tv_vip_service_action, 8);
        sViewsWithIds.put(R.id.tv_vip_service_note, 9);
        sViewsWithIds.put(R.id.tv_vip_service_copy_qq, 10);
        sViewsWithIds.put(R.id.tv_vip_service_copy_wechat, 11);
    }

    @NonNull
    public final ImageView serviceIcon;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;

    /**
     * The value -1 sets every bit, so hasPendingBindings reports true from creation until the
     * first executeBindings.
     */
    public long dirtyFlags = -1L;

    public DialogNewVipCustomerServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 12: slot 0 for the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogNewVipCustomerServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed local fields.
        super(bindingComponent, root, 0);
        // Fields follow table order, so serviceIcon is the view with id iv_vip_service_close,
        // nameText the one with tv_vip_service_content, and timeText the one with
        // tv_vip_service_copy_qq.
        this.serviceIcon = (ImageView) bindings[1];
        this.logoIcon = (ImageView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.linkText = (TextView) bindings[4];
        this.messageList = (RecyclerView) bindings[5];
        this.statusText = (TextView) bindings[6];
        this.bottomLayout = (LinearLayout) bindings[7];
        this.actionText = (TextView) bindings[8];
        this.noteText = (TextView) bindings[9];
        this.timeText = (TextView) bindings[10];
        this.contentText = (TextView) bindings[11];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @NonNull
    public static DialogNewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the default binding component and casts the result to this type.
        return (DialogNewVipCustomerServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_vip_customer_service, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is only touched while holding this object's lock, both here and in
        // hasPendingBindings and executeBindings.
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
        // With no variables declared, every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind, since no view takes a value from a variable.
            dirtyFlags = 0L;
        }
    }
}
