/*
 * A dialog that explains one VIP privilege. It is built once with the privilege list, and each
 * showPrivilege call fills the title and content views from the entry at the given index and then
 * shows the dialog.
 */
package com.torvenix.pellanix.usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean;
import com.torvenix.pellanix.usercenter.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 特权说明: shows one privilege of the list (its name and description) by its index.
 */
public final class PrivilegedInfoDialog extends Dialog {

    /**
     * May be null, in which case every showPrivilege call returns without showing anything.
     */
    @Nullable
    private final List<VipPricilegeBean.UserVipPrivilegeVoEntity> privileges;

    public PrivilegedInfoDialog(@NotNull Context context, @Nullable List<VipPricilegeBean.UserVipPrivilegeVoEntity> privileges) {
        super(context);
        this.privileges = privileges;
        // Android accepts window features only before content is set, so this call has to come
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // The window background is made transparent, so only the layout's own drawing is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_privileged_info);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    /** Shows the privilege at index; an index outside the list shows nothing. */
    public void showPrivilege(int index) {
        if (privileges == null || index < 0 || index >= privileges.size()) {
            return;
        }
        VipPricilegeBean.UserVipPrivilegeVoEntity entity = privileges.get(index);
        ((TextView) findViewById(R.id.tv_title)).setText(entity.getPrivilegeName());
        ((TextView) findViewById(R.id.tv_content)).setText(entity.getDesc());
        // The same dialog is reused, so a second call just replaces both texts.
        show();
    }
}
