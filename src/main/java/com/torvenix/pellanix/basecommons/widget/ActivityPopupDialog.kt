/*
 * Shows one activity image in a dialog. Tapping the image runs onClick and then dismisses; the
 * close view only dismisses. onDismiss runs on every dismissal.
 */
package com.torvenix.pellanix.basecommons.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo

/**
 * 首页活动弹窗：显示活动图，点图片回调 onClick 并关闭，关闭时回调 onDismiss
 */
class ActivityPopupDialog(
    context: Context,
    private val info: CommonActivityInfo?,
    private val onClick: () -> Unit,
    private val onDismiss: () -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_activity_popup)
        // Lets the layout draw its own background in place of the dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        val image = findViewById<ImageView>(R.id.iv_activity_popup)
        Glide.with(context).load(info?.openImgUrl).into(image)
        image.setOnClickListener {
            onClick()
            dismiss()
        }
        findViewById<android.view.View>(R.id.tv_activity_popup_close).setOnClickListener { dismiss() }
        // This fires on any dismissal, so an image tap runs onClick followed by onDismiss.
        setOnDismissListener { onDismiss() }
    }
}
