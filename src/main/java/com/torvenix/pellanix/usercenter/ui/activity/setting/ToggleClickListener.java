/*
 * Click handler that flips toggleComponent of the binding it was built with when the message
 * settings toggle is tapped.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting;

import android.view.View;

import app.usercenter.binding.SwitchSettingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * className: ToggleClickListener
 */
public final class ToggleClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    private final SwitchSettingBinding binding;

    public ToggleClickListener(SwitchSettingBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void onSwitchClick(@NotNull View it) {
        binding.toggleComponent.toggle();
    }

    @Override
    public Unit invoke(View it) {
        // This is the Function1 entry point used when the handler is passed as a callback. It
        // delegates to onSwitchClick and returns Unit.
        onSwitchClick(it);
        return Unit.INSTANCE;
    }

}
