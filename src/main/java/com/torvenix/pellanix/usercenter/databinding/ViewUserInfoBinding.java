/*
 * Gives typed access to the views of the user-info block: the head icon in its card with an audit
 * mask, the nickname and user name texts, and the nickname-in-audit text. A click listener is set
 * through the abstract setItem.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import account.verify.viewmodel.ViewClickListener;

/**
 * Holds the views of view_user_info: the head icon in its card with the in-review mask, the
 * nickname in review, and the nickname and user name rows.
 */
public abstract class ViewUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvHeadIconAudit;
    @NonNull
    public final ImageView idHeadIconAudit;
    @NonNull
    public final TextView idTvViewUserInfoNickName;
    @NonNull
    public final TextView idTvViewUserInfoUsername;
    @NonNull
    public final ImageView ivHeadIconAuditMask;
    @NonNull
    public final TextView tvUserNickAudit;
    /**
     * Public and nullable. Nothing here assigns it, so it stays null until a subclass or caller
     * sets it.
     */
    @Nullable
    public ViewClickListener mItem;

    public ViewUserInfoBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cvHeadIconAudit, ImageView idHeadIconAudit, TextView idTvViewUserInfoNickName,
            TextView idTvViewUserInfoUsername, ImageView ivHeadIconAuditMask, TextView tvUserNickAudit) {
        super(bindingComponent, root, localFieldCount);
        this.cvHeadIconAudit = cvHeadIconAudit;
        this.idHeadIconAudit = idHeadIconAudit;
        this.idTvViewUserInfoNickName = idTvViewUserInfoNickName;
        this.idTvViewUserInfoUsername = idTvViewUserInfoUsername;
        this.ivHeadIconAuditMask = ivHeadIconAuditMask;
        this.tvUserNickAudit = tvUserNickAudit;
    }

    /**
     * Abstract, so the concrete subclass decides how the listener is stored and when the layout
     * expressions rerun.
     */
    public abstract void setItem(@Nullable ViewClickListener item);
}
