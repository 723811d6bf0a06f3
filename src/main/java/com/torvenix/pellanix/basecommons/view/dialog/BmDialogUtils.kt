package com.torvenix.pellanix.basecommons.view.dialog

import android.content.Context
import app.dialog.CommonDialog
import com.torvenix.pellanix.basecommons.R

/**
 * Ready-made CommonDialogs: one button (title, content, confirm) or two buttons (a warm-prompt
 * title, content, cancel and confirm). Clicks reach the listener as 2 (cancel) and 3 (confirm);
 * the caller shows the dialog.
 */
object BmDialogUtils {

    @JvmStatic
    fun getSingleBtnDialog(
        context: Context,
        title: String?,
        content: String?,
        confirm: String?,
        listener: CommonDialog.OnDialogClickListener?
    ): CommonDialog = CommonDialog.create(context, CommonDialog.TYPE_3)
        .setTitleText(title)
        .setContent(content as CharSequence?)
        .setConfirm(confirm)
        .setOnClickListener(listener)

    @JvmStatic
    fun getTwoBtnDialog(
        context: Context,
        content: String?,
        cancel: String?,
        confirm: String?,
        listener: CommonDialog.OnDialogClickListener?
    ): CommonDialog = CommonDialog.create(context, CommonDialog.TYPE_1)
        .setTitleText(context.getString(R.string.warm_prompt))
        .setContent(content as CharSequence?)
        .setCancel(cancel)
        .setConfirm(confirm)
        .setOnClickListener(listener)

    @JvmStatic
    fun createTwoButtonDialog(
        context: Context,
        content: String?,
        cancel: String?,
        confirm: String?,
        listener: CommonDialog.OnDialogClickListener?
    ): CommonDialog = getTwoBtnDialog(context, content, cancel, confirm, listener)
}
