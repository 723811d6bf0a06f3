/*
 * Kotlin lambda with one argument, handed to the child-user picker dialog. For the chosen
 * ChildUsersBean, it writes that user's name into the binding's emptyText using the
 * multiple_trumpets format. It then stores the user's id in the activity's childUserId and calls
 * refresh, so the voucher list is requested again with that id.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task;

import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;
import app.ui.binding.ActivityVoucherAcquisitionBinding;
import app.download.okhttp.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TrumpetSelectAction extends Lambda implements Function1 {
    public final void onSelected(@NotNull ChildUsersBean it) {
        ActivityVoucherAcquisitionBinding binding = activity.getBinding();
        TextView textView;
        if(binding != null){
            textView = binding.emptyText;
        }else{
            textView = null;
        }
        if (null != binding) {
            if (null != textView)
                textView.setText(
                    CommonUtils.INSTANCE.toSpanned(
                            String.format(activity.getString(R.string.multiple_trumpets),
                            it.getChildUserName())
                    )
                );
        }
        // Set even when the binding is null, so the refresh below still sends the new id.
        activity.childUserId = it.getChildUserId();
        activity.refresh();
    }

    @Override
    public Object invoke(Object o1) {
        // The cast assumes the dialog passes a ChildUsersBean.
        onSelected((ChildUsersBean) o1);
        return Unit.INSTANCE;
    }

    final VoucherAcquisitionActivity activity;
     public TrumpetSelectAction(VoucherAcquisitionActivity activity) {
        super(1);
        this.activity = activity;
    }
}
