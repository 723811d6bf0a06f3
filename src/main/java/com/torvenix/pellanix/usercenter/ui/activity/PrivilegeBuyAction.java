/*
 * Zero-argument callback holding the activity and a privilege content bean. When invoked it asks
 * the activity's VipCenterVM to fetch open details for the bean's id, and does nothing if the view
 * model is null. The activity's open-details observer shows the result as a dialog.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean;
import app.usercenter.vm.VipCenterVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrivilegeBuyAction extends Lambda<Unit> implements Function0<Unit> {
    private final NewVipUserCenterActivity activity;
    private final VipPrivilegeContentBean bean;

    public PrivilegeBuyAction(NewVipUserCenterActivity activity, VipPrivilegeContentBean bean) {
        super(0);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public Unit invoke() {
        VipCenterVM viewModel = activity.viewModel;
        if (viewModel != null) {
            viewModel.fetchOpenDetails(bean.getId());
        }
        return Unit.INSTANCE;
    }
}
