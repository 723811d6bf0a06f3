/*
 * A Function1 callback for "multiply" video rewards. It shows the shared reward dialog with the
 * normal amount, a button naming the multiplier, and a button that claims the normal reward
 * directly. It matches the additional-reward callback except for the button text resource.
 */
package com.torvenix.pellanix.valrito.ui.activity;

import app.dialog.TaskRewardVideoDialog;
import com.torvenix.pellanix.usercenter.R;
import app.rebate.viewmodel.EarnBeansCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MultipleRewardDialogCallback extends Lambda<Unit> implements Function1<Object, Unit> {
      public final TaskRewardVideoDialog.Builder builder;
      public final int amount;
      public final EarnBeansCenterActivity activity;
      public final int taskId;

      public final void showMultipleReward(int bmdAmount) {
            this.builder.setTitle("任务完成").setBeanNum("+" + this.amount)
                    .setDoubleTakeButton(this.activity.getString(R.string.multiple_bmd, Integer.valueOf(bmdAmount)), (dialog, which) -> {
                          dialog.dismiss();
                          // As in the additional-reward path, this only sets dialog type 1, so the
                          // later reward dialog uses the additional-claim layout.
                          EarnBeansCenterActivity.setRewardDialogType(this.activity, 1);
                    })
                    .setTakeButton("直接收下", (dialog, which) -> {
                          dialog.dismiss();
                          EarnBeansCenterViewModel viewModel = EarnBeansCenterActivity.getViewModel(this.activity);
                          if (viewModel != null) {
                                // Claims the unmultiplied reward for the task id captured at
                                // construction.
                                viewModel.receivePoint(this.taskId);
                          }
                    })
                    .build().show();
      }

      @Override
      public Unit invoke(Object value) {
            // handleVideoReward passes the truncated multiplier as an Integer, and a non-Number
            // argument would throw ClassCastException.
            this.showMultipleReward(((Number) value).intValue());
            return Unit.INSTANCE;
      }

      public MultipleRewardDialogCallback(TaskRewardVideoDialog.Builder builder, int amount, EarnBeansCenterActivity activity, int taskId) {
            super(1);
            this.builder = builder;
            this.amount = amount;
            this.activity = activity;
            this.taskId = taskId;
      }
}
