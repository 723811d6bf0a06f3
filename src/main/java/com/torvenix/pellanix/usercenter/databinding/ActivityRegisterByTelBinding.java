/*
 * Gives typed access to the views of the phone registration screen. These are the phone, code and
 * password fields, each with an error text, along with the get-code text, the password-visibility
 * and agreement checkboxes, the two policy links, the next button and the switch to user-name
 * registration. It holds references only.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Holds the views of activity_register_by_tel: phone, SMS code and password fields with their
 * error lines, the get-code button, the agreement row and the buttons to go on.
 */
public abstract class ActivityRegisterByTelBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView telErrorText;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView getCodeText;
    @NonNull
    public final TextView codeErrorText;
    @NonNull
    public final EditText passwordEdit;
    /**
     * Holds a CheckBox, not a toggle button. Whatever its checked state means for the password
     * field is applied elsewhere.
     */
    @NonNull
    public final CheckBox passwordVisibilityCheckBox;
    @NonNull
    public final TextView passwordErrorText;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final TextView userAgreementText;
    @NonNull
    public final TextView privacyPolicyText;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView userNameRegisterText;

    /**
     * Protected. After the super call, each of the fourteen views is stored in its final field in
     * the same order as the parameters.
     */
    protected ActivityRegisterByTelBinding(Object bindingComponent, View root, int localFieldCount,
            BamenActionBar actionBar, EditText phoneEdit, TextView telErrorText, EditText codeEdit,
            TextView getCodeText, TextView codeErrorText, EditText passwordEdit,
            CheckBox passwordVisibilityCheckBox, TextView passwordErrorText, CheckBox agreementCheckBox,
            TextView userAgreementText, TextView privacyPolicyText, Button nextButton,
            TextView userNameRegisterText) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.phoneEdit = phoneEdit;
        this.telErrorText = telErrorText;
        this.codeEdit = codeEdit;
        this.getCodeText = getCodeText;
        this.codeErrorText = codeErrorText;
        this.passwordEdit = passwordEdit;
        this.passwordVisibilityCheckBox = passwordVisibilityCheckBox;
        this.passwordErrorText = passwordErrorText;
        this.agreementCheckBox = agreementCheckBox;
        this.userAgreementText = userAgreementText;
        this.privacyPolicyText = privacyPolicyText;
        this.nextButton = nextButton;
        this.userNameRegisterText = userNameRegisterText;
    }
}
