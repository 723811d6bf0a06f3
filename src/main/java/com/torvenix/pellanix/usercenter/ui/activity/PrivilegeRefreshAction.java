/*
 * Zero-argument callback holding the activity and an adapter position. When invoked it reloads the
 * VIP list for the activity's currentVipLevel, read at call time rather than at construction, and
 * redraws that single row of the privilege content adapter.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import app.usercenter.vm.VipCenterVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrivilegeRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    private final NewVipUserCenterActivity activity;
    private final int position;

    public PrivilegeRefreshAction(NewVipUserCenterActivity activity, int position) {
        super(0);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        VipCenterVM viewModel = activity.viewModel;
        if (viewModel != null) {
            viewModel.fetchVipListData(activity.currentVipLevel);
        }
        // The row redraw runs even when the view model is null.
        activity.vipPrivilegeContentAdapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
