package com.torvenix.pellanix.usercenter.ui.activity;

import app.usercenter.vm.RechargeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazy view model in BmRechargeActivity. Each invoke returns a new RechargeViewModel.
 */
public final class ViewModelInitializer extends Lambda<RechargeViewModel> implements Function0<RechargeViewModel>  {
    public static final ViewModelInitializer instance = new ViewModelInitializer();

    @Override
    public final RechargeViewModel invoke() {
        return new RechargeViewModel();
    }

    public ViewModelInitializer() {
        super(0);
    }
}
