/*
 * Two-way binds the phone-binding page to a BindTelVM. executeBindings registers the model's six
 * live-data values as observed fields 0-5, then pushes their texts into the inputs and the error
 * views. onFieldChange marks the changed value's bit so that a later pass runs. In the other
 * direction, InputWatcher copies typed text back into telPhone or code, and equality checks on
 * both sides keep the round trip from looping. The click listeners fetch viewModel when tapped, so
 * a model set after construction is still reached.
 */
package app.usercenter.binding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;
import app.usercenter.vm.BindTelVM;

/**
 * The binding of activity_bind_tel: the phone and code fields write the view model's telPhone and
 * code (and show them back), the error texts show telError / codeError while their visibility flag
 * is false, the get-code button (cancelButton) calls getCode and the confirm button bindTel.
 */
public class ActivityBindTelBinding2 extends ActivityBindTelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout; slots 1-9 are handed to the base class constructor in
        // this order.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_bind_tel_confirm, 2);
        sViewsWithIds.put(R.id.btn_bind_tel_get_code, 3);
        sViewsWithIds.put(R.id.et_bind_tel_phone, 4);
        sViewsWithIds.put(R.id.et_bind_tel_code, 5);
        sViewsWithIds.put(R.id.til_bind_tel_phone, 6);
        sViewsWithIds.put(R.id.til_bind_tel_code, 7);
        sViewsWithIds.put(R.id.tv_bind_tel_phone_error, 8);
        sViewsWithIds.put(R.id.tv_bind_tel_code_error, 9);
    }

    /** Bits 0-5: the view model's live data (see executeBindings); 6: the view model. */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityBindTelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityBindTelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields, one for each live-data value registered in
        // executeBindings.
        super(bindingComponent, root, 6, (BamenActionBar) bindings[1], (Button) bindings[2], (Button) bindings[3],
                (TextInputEditText) bindings[4], (TextInputEditText) bindings[5], (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // true tells the watcher to write telPhone, false tells it to write code, always on the
        // view model current at that moment.
        phoneInput.addTextChangedListener(new InputWatcher(true));
        codeInput.addTextChangedListener(new InputWatcher(false));
        // A click with no view model set does nothing.
        confirmButton.setOnClickListener(v -> {
            BindTelVM vm = viewModel;
            if (vm != null) vm.bindTel(v);
        });
        cancelButton.setOnClickListener(v -> {
            BindTelVM vm = viewModel;
            if (vm != null) vm.getCode(v);
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bits 0 to 6, all seven flags, so the next pass treats every value and the view
            // model as changed.
            mDirtyFlags = 0x7FL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.viewModel == variableId) {
            setViewModel((BindTelVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BindTelVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 6 (0x40) records that the view model itself was replaced.
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0-5 are registered, one for each live-data value; any other id is ignored.
        if (localFieldId < 0 || localFieldId > 5) {
            return false;
        }
        synchronized (this) {
            // For example, a change to telErrorVisibility (id 3) sets 1 << 3 = 0x8. Returning true
            // lets the base class schedule the rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before reading, and every view is set again whatever bits were
            // set.
            mDirtyFlags = 0;
        }
        BindTelVM vm = viewModel;
        MutableLiveData<String> telPhone = vm != null ? vm.getTelPhone() : null;
        MutableLiveData<String> code = vm != null ? vm.getCode() : null;
        MutableLiveData<String> telError = vm != null ? vm.getTelError() : null;
        MutableLiveData<Boolean> telErrorVisibility = vm != null ? vm.getTelErrorVisibility() : null;
        MutableLiveData<String> codeError = vm != null ? vm.getCodeError() : null;
        MutableLiveData<Boolean> codeErrorVisibility = vm != null ? vm.getCodeErrorVisibility() : null;
        // These ids are the bits that onFieldChange sets when that value changes.
        updateLiveDataRegistration(0, telPhone);
        updateLiveDataRegistration(1, code);
        updateLiveDataRegistration(2, telError);
        updateLiveDataRegistration(3, telErrorVisibility);
        updateLiveDataRegistration(4, codeError);
        updateLiveDataRegistration(5, codeErrorVisibility);
        // Writing the same text back would fire InputWatcher, so an input is only touched when its
        // content differs.
        setTextIfChanged(phoneInput, telPhone != null ? telPhone.getValue() : null);
        setTextIfChanged(codeInput, code != null ? code.getValue() : null);
        phoneErrorText.setText(telError != null ? telError.getValue() : null);
        phoneErrorText.setVisibility(errorVisibility(telErrorVisibility));
        codeErrorText.setText(codeError != null ? codeError.getValue() : null);
        codeErrorText.setVisibility(errorVisibility(codeErrorVisibility));
    }

    /** The view model flags an error by setting the flag to false. */
    private static int errorVisibility(@Nullable MutableLiveData<Boolean> flag) {
        // A missing flag or a null or true value hides the text; only a false value shows it.
        return flag != null && Boolean.FALSE.equals(flag.getValue()) ? View.VISIBLE : View.GONE;
    }

    private static void setTextIfChanged(TextView view, @Nullable String text) {
        // A null value counts as empty, so an empty field with a null model value is left alone;
        // "13" against "13" also skips setText.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }

    /** Writes what the user types back to telPhone or code. */
    private final class InputWatcher implements TextWatcher {
        private final boolean phone;

        InputWatcher(boolean phone) {
            this.phone = phone;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            BindTelVM vm = viewModel;
            // Text typed before a view model is set is not stored anywhere.
            if (vm == null) return;
            MutableLiveData<String> target = phone ? vm.getTelPhone() : vm.getCode();
            String text = s.toString();
            // Only a real difference is written, so text that executeBindings just put into the
            // field does not set the same value again.
            if (!TextUtils.equals(target.getValue(), text)) {
                target.setValue(text);
            }
        }
    }
}
