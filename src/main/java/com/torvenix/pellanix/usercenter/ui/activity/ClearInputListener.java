/*
 * Empties both the username and the password inputs of the set-account screen when called as a
 * click callback, acting on the binding passed to the constructor.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.view.View;

import app.usercenter.binding.ActivitySetAccountPwBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 *  清空所有文本
 */
public final class ClearInputListener extends Lambda<Unit> implements Function1<View, Unit> {

    private final ActivitySetAccountPwBinding binding;

    public final void onClick(@NotNull View it) {
        binding.usernameInput.setText("");
        binding.passwordInput.setText("");
    }

    @Override
    public Unit invoke(View it) {
        onClick(it);
        return Unit.INSTANCE;
    }

    public ClearInputListener(ActivitySetAccountPwBinding binding) {
        // Arity 1 matches the single View argument that invoke receives.
        super(1);
        this.binding = binding;
    }
}
