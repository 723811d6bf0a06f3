/*
 * Binds a real-name form two ways to eight live data of its view model. executeBindings fetches
 * all eight and registers them under local field ids 0 to 7, so a change calls onFieldChange and
 * sets that bit. It then writes every value to its view on each pass, whichever bit was dirty. The
 * four inputs send typed text back through InputWatcher; setTextIfChanged on the way out and the
 * equality test on the way in stop a round trip from looping. The click listeners read the current
 * view model at tap time, so they never need rebinding.
 */
package app.usercenter.binding;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;
import app.usercenter.vm.RealNameVM;

/**
 * The binding of activity_real_name: the four fields write the view model's etUserName,
 * etUserCardId, etUserPhone and etVerificationCode (and show them back), the tips show tvRealType,
 * the phone row shows while linearPhoneVisible is true, the get-code text (subtitleText) shows
 * tvGetCode, is enabled by tvGetCodeEnable and calls getCode, the submit button calls submit.
 */
public class ActivityRealNameBinding extends RealNameActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 hold these views and slot 0 the root, so mapBindings is asked for 10 slots.
        sViewsWithIds.put(R.id.btn_real_submit, 1);
        sViewsWithIds.put(R.id.et_real_name, 2);
        sViewsWithIds.put(R.id.et_real_card_id, 3);
        sViewsWithIds.put(R.id.et_real_phone, 4);
        sViewsWithIds.put(R.id.et_real_code, 5);
        sViewsWithIds.put(R.id.action_bar, 6);
        sViewsWithIds.put(R.id.ll_real_phone, 7);
        sViewsWithIds.put(R.id.tv_real_type, 8);
        sViewsWithIds.put(R.id.tv_real_get_code, 9);
    }

    /** Bits 0-7: the view model's live data (see executeBindings); 8: the view model. */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityRealNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 10 is the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityRealNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 8 observed local fields, matching the eight updateLiveDataRegistration slots in
        // executeBindings.
        super(bindingComponent, root, 8, (Button) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (BamenActionBar) bindings[6],
                (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each input gets one watcher for the binding's lifetime; executeBindings does not attach
        // more.
        nameInput.addTextChangedListener(new InputWatcher(nameInput));
        idCardInput.addTextChangedListener(new InputWatcher(idCardInput));
        phoneInput.addTextChangedListener(new InputWatcher(phoneInput));
        codeInput.addTextChangedListener(new InputWatcher(codeInput));
        // A tap while no view model is set does nothing.
        submitButton.setOnClickListener(v -> {
            RealNameVM vm = viewModel;
            if (vm != null) vm.submit(v);
        });
        subtitleText.setOnClickListener(v -> {
            RealNameVM vm = viewModel;
            if (vm != null) vm.getCode(v);
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1FF sets bits 0 to 8, which covers all eight live data plus the view model bit.
            mDirtyFlags = 0x1FFL;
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
            setViewModel((RealNameVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RealNameVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 (0x100) marks the view model; the pass it schedules re-fetches all eight live
            // data from the new one.
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 to 7 are registered here; any other id is ignored and reported as not
        // handled.
        if (localFieldId < 0 || localFieldId > 7) {
            return false;
        }
        synchronized (this) {
            // For example, a change to the name live data (id 3) sets 1 << 3 = 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every flag without reading them, because the pass rebinds everything anyway.
            // A change that arrives during the pass sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        RealNameVM vm = viewModel;
        MutableLiveData<Spanned> realType = vm != null ? vm.getTvRealType() : null;
        MutableLiveData<Boolean> phoneVisible = vm != null ? vm.getLinearPhoneVisible() : null;
        MutableLiveData<String> phone = vm != null ? vm.getEtUserPhone() : null;
        MutableLiveData<String> name = vm != null ? vm.getEtUserName() : null;
        MutableLiveData<String> cardId = vm != null ? vm.getEtUserCardId() : null;
        MutableLiveData<String> code = vm != null ? vm.getEtVerificationCode() : null;
        MutableLiveData<Spanned> getCode = vm != null ? vm.getTvGetCode() : null;
        MutableLiveData<Boolean> getCodeEnable = vm != null ? vm.getTvGetCodeEnable() : null;
        // Each slot drops the live data it watched before and observes the new one, or nothing
        // when null. A new view model therefore moves all eight observers.
        updateLiveDataRegistration(0, realType);
        updateLiveDataRegistration(1, phoneVisible);
        updateLiveDataRegistration(2, phone);
        updateLiveDataRegistration(3, name);
        updateLiveDataRegistration(4, cardId);
        updateLiveDataRegistration(5, code);
        updateLiveDataRegistration(6, getCode);
        updateLiveDataRegistration(7, getCodeEnable);
        titleText.setText(realType != null ? realType.getValue() : null);
        // A null value unboxes to false, so the phone row stays hidden until the live data holds
        // true.
        formLayout.setVisibility(phoneVisible != null && safeUnbox(phoneVisible.getValue()) ? View.VISIBLE : View.GONE);
        setTextIfChanged(phoneInput, phone != null ? phone.getValue() : null);
        setTextIfChanged(nameInput, name != null ? name.getValue() : null);
        setTextIfChanged(idCardInput, cardId != null ? cardId.getValue() : null);
        setTextIfChanged(codeInput, code != null ? code.getValue() : null);
        subtitleText.setText(getCode != null ? getCode.getValue() : null);
        // The text stays enabled when there is no view model. With one, a null value unboxes to
        // false and disables it.
        subtitleText.setEnabled(getCodeEnable == null || safeUnbox(getCodeEnable.getValue()));
    }

    private static void setTextIfChanged(TextView view, @Nullable String text) {
        // Compares against "" when the value is null, because an empty field and a null value
        // count as equal. Skipping setText then leaves the cursor alone and does not fire the
        // input's watcher again.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }

    /** Writes what the user types back to the view model's live data of that field. */
    private final class InputWatcher implements TextWatcher {
        /**
         * The field is compared by reference in afterTextChanged to pick which live data it feeds.
         */
        private final EditText field;

        InputWatcher(EditText field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            RealNameVM vm = viewModel;
            // Text typed before a view model is set is not stored anywhere.
            if (vm == null) return;
            MutableLiveData<String> target;
            if (field == nameInput) {
                target = vm.getEtUserName();
            } else if (field == idCardInput) {
                target = vm.getEtUserCardId();
            } else if (field == phoneInput) {
                target = vm.getEtUserPhone();
            } else {
                target = vm.getEtVerificationCode();
            }
            String text = s.toString();
            // Skips setValue when the value already matches. This ends the loop in which setValue
            // notifies onFieldChange, the pass writes the text back, and the watcher fires again.
            if (!TextUtils.equals(target.getValue(), text)) {
                target.setValue(text);
            }
        }
    }
}
