/*
 * Builds its view from a binding when constructed and wires it in onCreate; what it shows depends
 * on weixinBind, and its buttons hand results to the caller's callbacks instead of returning them.
 */
package com.torvenix.pellanix.appcenter.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.AppointmentReminderBinding
import com.torvenix.pellanix.appcenter.R

/**
 * 新游预约提醒方式：下载提醒（wifiCb）与微信提醒（weixinCb，仅微信已绑定时可选；未绑定时显示去绑定入口）。
 * 确定时把两项选择交给 onConfirm(download, weixin)。
 */
class AppointmentReminderDialog(
    context: Context,
    private val weixinBind: Boolean,
    private val onConfirm: (Boolean, Boolean) -> Unit,
    private val onBindWeixin: () -> Unit
) : Dialog(context, R.style.BaseDialogStyle) {

    private val binding: AppointmentReminderBinding = AppointmentReminderBinding.inflate(LayoutInflater.from(context), null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Bound: the options show and the bind entry hides; unbound: the reverse, with the WeChat
        // box unchecked.
        binding.contentLayout.visibility = if (weixinBind) View.VISIBLE else View.GONE
        binding.buttonLayout.visibility = if (weixinBind) View.GONE else View.VISIBLE
        binding.checkBox1.isChecked = weixinBind
        binding.buttonLayout.setOnClickListener {
            dismiss()
            // The dialog closes before the bind callback runs.
            onBindWeixin()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // Confirm does not close the dialog itself; the WeChat choice is false whenever WeChat
            // is not bound, even if its box is checked.
            onConfirm(binding.checkBox2.isChecked, weixinBind && binding.checkBox1.isChecked)
        }
    }
}
