package com.torvenix.pellanix.usercenter.ui.activity;

import com.torvenix.pellanix.usercenter.vm.BmRechargeVM;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazy view model in BmRechargeActivity. Each invoke returns a new BmRechargeVM.
 */
public final class ViewModelInitializer extends Lambda<BmRechargeVM> implements Function0<BmRechargeVM>  {
    public static final ViewModelInitializer instance = new ViewModelInitializer();

    @Override
    public final BmRechargeVM invoke() {
        return new BmRechargeVM();
    }

    public ViewModelInitializer() {
        super(0);
    }
}
