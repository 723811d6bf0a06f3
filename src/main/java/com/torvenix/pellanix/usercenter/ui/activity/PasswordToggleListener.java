/*
 * Switches the password input between plain and masked text according to the toggle checkbox's
 * checked state, then moves the cursor to the end of the text. The listener is registered on that
 * checkbox and holds the screen binding it acts on.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.usercenter.binding.ActivitySetAccountPwBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 *  密码显示或隐藏
 */
public final class PasswordToggleListener extends Lambda<Unit> implements Function1<View, Unit> {
    private final ActivitySetAccountPwBinding binding;

    public final void onClick(@NotNull View it) {
        // Checked means visible: the hide-returns method shows the characters as typed, while the
        // password method masks them.
        if (binding.ivPasswordToggle.isChecked()) {
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        EditText passwordInput = binding.passwordInput;
        // For example, a 6-character password gives selection 6, so after the switch the caret
        // sits after the last character.
        passwordInput.setSelection(binding.passwordInput.getText().toString().length());
    }

    @Override
    public Unit invoke(View it) {
        onClick(it);
        return Unit.INSTANCE;
    }

    public PasswordToggleListener(ActivitySetAccountPwBinding binding) {
        super(1);
        this.binding = binding;
    }
}
