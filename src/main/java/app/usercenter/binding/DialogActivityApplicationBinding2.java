/*
 * Binds the rebate application dialog to a GameCharacterInformationBean: mapBindings fills a
 * 22-slot array, slots 1 to 21 become the superclass fields and slot 0 the root LinearLayout.
 * Setting the bean through setGameCharacterInformation marks the binding dirty and asks for a
 * rebind; executeBindings then copies the role name, role id, server name and contact into the
 * four edit fields. With no bean set, the fields keep whatever text they already hold.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.GameCharacterInformationBean;

/**
 * The binding of dialog_activity_application (the rebate application form): it fills the four
 * fields from the game character information the dialog was given.
 */
public class DialogActivityApplicationBinding2 extends DialogActivityApplicationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.bt_submit, 1);
        sViewsWithIds.put(R.id.edit_name, 2);
        sViewsWithIds.put(R.id.edit_role, 3);
        sViewsWithIds.put(R.id.edit_server, 4);
        sViewsWithIds.put(R.id.edit_contact, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.image_second, 7);
        sViewsWithIds.put(R.id.relative_layout_first, 8);
        sViewsWithIds.put(R.id.relative_layout_second, 9);
        sViewsWithIds.put(R.id.relative_layout_third, 10);
        sViewsWithIds.put(R.id.relative_layout_fourth, 11);
        sViewsWithIds.put(R.id.relative_layout_fifth, 12);
        sViewsWithIds.put(R.id.text_first, 13);
        sViewsWithIds.put(R.id.text_second, 14);
        sViewsWithIds.put(R.id.text_third, 15);
        sViewsWithIds.put(R.id.text_fourth, 16);
        sViewsWithIds.put(R.id.text_fifth, 17);
        sViewsWithIds.put(R.id.text_sixth, 18);
        sViewsWithIds.put(R.id.text_seventh, 19);
        sViewsWithIds.put(R.id.text_eighth, 20);
        sViewsWithIds.put(R.id.divider, 21);
    }

    public DialogActivityApplicationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the 21 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public DialogActivityApplicationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in numeric order; each cast must match that id's view type in the
        // layout.
        super(bindingComponent, root, 0, (Button) bindings[1], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (RelativeLayout) bindings[8], (RelativeLayout) bindings[9], (RelativeLayout) bindings[10], (RelativeLayout) bindings[11], (RelativeLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (View) bindings[21]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at creation, so the first executeBindings runs even before any
        // bean is set.
        invalidateAll();
    }

    @Override
    public void setGameCharacterInformation(@Nullable GameCharacterInformationBean gameCharacterInformation) {
        // Writes the field declared in the superclass; the value is read later in executeBindings,
        // not here.
        this.gameCharacterInformation = gameCharacterInformation;
        // The bean is the only input, so the whole binding is invalidated; the texts change only
        // after the scheduled rebind runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the bean is read, so a setter call that lands after this
            // point marks the binding dirty again and gets its own rebind.
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so all four texts come from the same bean even if the
        // setter runs meanwhile.
        GameCharacterInformationBean info = gameCharacterInformation;
        // A null bean leaves the four fields untouched rather than clearing them: after setting a
        // bean and then null, the old values stay on screen.
        if (info != null) {
            editName.setText(info.getRoleName());
            editRole.setText(info.getRoleId());
            editServer.setText(info.getServiceName());
            editContact.setText(info.getContactInformation());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, so the bean can be set only through
        // setGameCharacterInformation, not through the generic setVariable path.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
