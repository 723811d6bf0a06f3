/*
 * Checks the four text fields of the activity application form when submit is tapped and, once all
 * are filled, passes them to the dialog's applyNow callback. Fields are checked in a fixed order
 * of role name, role ID, server and contact, and only the first empty one raises a toast, so the
 * user fixes one field per tap. On success the values are added under fixed keys to the map
 * returned by RequestParams.getObjectParams.
 */
package app.welfare.dialog2;

import android.text.TextUtils;
import android.view.View;

import app.usercenter.binding.DialogActivityApplicationBinding;
import app.ui.util.RequestParams;
import app.util.ToastHelper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SubmitClickListener extends Lambda implements Function1 {
    public final DialogActivityApplicationBinding binding;
    public final ActivityApplicationDialog dialog;

    public final void invoke(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // TextUtils.isEmpty only treats zero-length text as empty, so a field holding just spaces
        // passes the check.
        if (TextUtils.isEmpty(this.binding.editName.getText().toString())) {
            ToastHelper.showSingleToast(this.dialog.getContext(), "请填写角色名");
        } else if (TextUtils.isEmpty(this.binding.editRole.getText().toString())) {
            ToastHelper.showSingleToast(this.dialog.getContext(), "请填写角色ID");
        } else if (TextUtils.isEmpty(this.binding.editServer.getText().toString())) {
            ToastHelper.showSingleToast(this.dialog.getContext(), "请填写区服");
        } else if (TextUtils.isEmpty(this.binding.editContact.getText().toString())) {
            ToastHelper.showSingleToast(this.dialog.getContext(), "请填写QQ号码");
        } else {
            // The four form entries are put on top of whatever this map already holds, replacing
            // any entries with the same keys.
            Map map = RequestParams.getObjectParams(this.dialog.getContext());
            map.put("roleName", this.binding.editName.getText().toString());
            map.put("roleId", this.binding.editRole.getText().toString());
            map.put("serviceName", this.binding.editServer.getText().toString());
            map.put("contactInformation", this.binding.editContact.getText().toString());
            ActivityApplicationDialog.getApplyNow(this.dialog).invoke(map);
        }

    }

    @Override
    public Object invoke(Object arg) {
        this.invoke((View)arg);
        return Unit.INSTANCE;
    }

    public SubmitClickListener(DialogActivityApplicationBinding binding, ActivityApplicationDialog dialog) {
        super(1);
        this.binding = binding;
        this.dialog = dialog;
    }
}
