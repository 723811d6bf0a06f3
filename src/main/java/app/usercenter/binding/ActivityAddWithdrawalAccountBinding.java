/*
 * Two-way binds the add-withdrawal-account form to a WithdrawalAccountViewModel. Going in,
 * InputWatcher copies each edit into the matching MutableLiveData through field(). Coming out,
 * executeBindings reads all eight LiveData values and writes them to the views. It registers each
 * value in its own observer slot, so a change calls onFieldChange, sets that slot's dirty bit and
 * schedules another rebind. The click handlers read the current view model at click time instead
 * of being rebound. setTextIfChanged and the equality check in InputWatcher stop a typed value
 * from echoing back and forth between the two directions.
 */
package app.usercenter.binding;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;
import app.usercenter.withdrawal.WithdrawalAccountViewModel;

/**
 * The binding of activity_add_withdrawal_account: the six fields write the view model's name, ID
 * card, account, confirmed account, phone and SMS code (and show them back), the get-code text
 * shows tvGetCode and is enabled by tvGetCodeEnable and calls getCode, the button calls
 * bindAccount.
 */
public class ActivityAddWithdrawalAccountBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.et_user_name, 2);
        sViewsWithIds.put(R.id.et_user_card_id, 3);
        sViewsWithIds.put(R.id.et_user_account, 4);
        sViewsWithIds.put(R.id.et_user_account_confirm, 5);
        sViewsWithIds.put(R.id.et_user_phone, 6);
        sViewsWithIds.put(R.id.et_verification_code, 7);
        sViewsWithIds.put(R.id.tv_get_code, 8);
        sViewsWithIds.put(R.id.btn_bind_account, 9);
    }

    /** Bits 0-7: the view model's live data (see executeBindings); 8: the view model. */
    public long mDirtyFlags = -1L;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final AppCompatEditText etUserName;
    @NonNull
    public final AppCompatEditText etUserCardId;
    @NonNull
    public final AppCompatEditText etUserAccount;
    @NonNull
    public final AppCompatEditText etUserAccountConfirm;
    @NonNull
    public final AppCompatEditText etUserPhone;
    @NonNull
    public final AppCompatEditText etVerificationCode;
    @NonNull
    public final AppCompatTextView tvGetCode;
    @NonNull
    public final AppCompatButton btnBindAccount;
    @Nullable
    public WithdrawalAccountViewModel viewModel;

    public ActivityAddWithdrawalAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityAddWithdrawalAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 8 observer slots: 0 to 5 for the six text fields in input order, 6 for the
        // get-code text and 7 for its enabled flag.
        super(bindingComponent, root, 8);
        this.actionBar = (BamenActionBar) bindings[1];
        this.etUserName = (AppCompatEditText) bindings[2];
        this.etUserCardId = (AppCompatEditText) bindings[3];
        this.etUserAccount = (AppCompatEditText) bindings[4];
        this.etUserAccountConfirm = (AppCompatEditText) bindings[5];
        this.etUserPhone = (AppCompatEditText) bindings[6];
        this.etVerificationCode = (AppCompatEditText) bindings[7];
        this.tvGetCode = (AppCompatTextView) bindings[8];
        this.btnBindAccount = (AppCompatButton) bindings[9];
        ((LinearLayout) bindings[0]).setTag(null);
        AppCompatEditText[] inputs = {etUserName, etUserCardId, etUserAccount, etUserAccountConfirm, etUserPhone, etVerificationCode};
        for (int i = 0; i < inputs.length; i++) {
            // Each watcher is created with its input's index, so that index must follow the same
            // order field() uses.
            inputs[i].addTextChangedListener(new InputWatcher(i));
        }
        // The view model is read when the click happens, so a later setViewModel takes effect
        // without a rebind, and a click with no view model does nothing.
        tvGetCode.setOnClickListener(v -> {
            WithdrawalAccountViewModel vm = viewModel;
            if (vm != null) vm.getCode(v);
        });
        btnBindAccount.setOnClickListener(v -> {
            WithdrawalAccountViewModel vm = viewModel;
            if (vm != null) vm.bindAccount(v);
        });
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public WithdrawalAccountViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable WithdrawalAccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 stands for the view model itself; with no other bits set, the flags become
            // 0x100.
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1FF sets bits 0 to 8, marking all eight live values and the view model dirty at
            // once.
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
            setViewModel((WithdrawalAccountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 7 are in use, and any other id is ignored. A change in slot 7, for
        // example, ORs in 0x80.
        if (localFieldId < 0 || localFieldId > 7) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before reading, and every view is refreshed whatever bits were
            // set. A change that arrives during the refresh sets a bit again and schedules another
            // pass.
            mDirtyFlags = 0;
        }
        WithdrawalAccountViewModel vm = viewModel;
        AppCompatEditText[] inputs = {etUserName, etUserCardId, etUserAccount, etUserAccountConfirm, etUserPhone, etVerificationCode};
        for (int i = 0; i < inputs.length; i++) {
            MutableLiveData<String> field = vm != null ? field(vm, i) : null;
            // Registering a null value drops the slot's previous observer, so replacing or
            // clearing the view model stops updates from the old LiveData.
            updateLiveDataRegistration(i, field);
            setTextIfChanged(inputs[i], field != null ? field.getValue() : null);
        }
        MutableLiveData<Spanned> getCodeText = vm != null ? vm.getTvGetCode() : null;
        MutableLiveData<Boolean> getCodeEnable = vm != null ? vm.getTvGetCodeEnable() : null;
        updateLiveDataRegistration(6, getCodeText);
        updateLiveDataRegistration(7, getCodeEnable);
        tvGetCode.setText(getCodeText != null ? getCodeText.getValue() : null);
        // Only an explicit false disables the get-code text. It stays enabled when there is no
        // view model, when the LiveData is null or when its value is null.
        tvGetCode.setEnabled(getCodeEnable == null || !Boolean.FALSE.equals(getCodeEnable.getValue()));
    }

    /** The view model's value behind the i-th input, in layout order. */
    private static MutableLiveData<String> field(WithdrawalAccountViewModel vm, int i) {
        // The default case covers index 5 and any higher index, all mapping to the verification
        // code.
        switch (i) {
            case 0: return vm.getEtUserName();
            case 1: return vm.getEtUserCardId();
            case 2: return vm.getEtUserAccount();
            case 3: return vm.getEtUserAccountConfirm();
            case 4: return vm.getEtUserPhone();
            default: return vm.getEtVerificationCode();
        }
    }

    private static void setTextIfChanged(TextView view, @Nullable String text) {
        // A null value compares as empty text, so an already empty view is left alone. Skipping an
        // equal setText avoids resetting the cursor and firing the watcher again. For example,
        // typing a in the name field sets the LiveData to a; the rebind then finds a already shown
        // and does nothing.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }

    /** Writes what the user types back to the view model's value of that input. */
    private final class InputWatcher implements TextWatcher {
        private final int index;

        InputWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            WithdrawalAccountViewModel vm = viewModel;
            // Edits made before a view model is set are stored nowhere, and the next rebind with a
            // view model overwrites the field from its LiveData.
            if (vm == null) return;
            MutableLiveData<String> target = field(vm, index);
            String text = s.toString();
            // This check stops the write-back from a rebind's own setText from triggering another
            // setValue and another rebind.
            if (!TextUtils.equals(target.getValue(), text)) {
                target.setValue(text);
            }
        }
    }
}
