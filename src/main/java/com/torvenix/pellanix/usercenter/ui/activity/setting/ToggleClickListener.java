package com.torvenix.pellanix.usercenter.ui.activity.setting;

import android.view.View;

import com.torvenix.pellanix.usercenter.databinding.ActivitySwitchSettingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * className: ToggleClickListener
 */
public final class ToggleClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    private final ActivitySwitchSettingBinding binding;

    public ToggleClickListener(ActivitySwitchSettingBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void onSwitchClick(@NotNull View it) {
        // Only flips the switch; saving the choice and updating the texts are left to the change
        // listener the activity registers.
        binding.tbMessageDisplaySwitch.toggle();
    }

    @Override
    public Unit invoke(View it) {
        onSwitchClick(it);
        return Unit.INSTANCE;
    }

}
