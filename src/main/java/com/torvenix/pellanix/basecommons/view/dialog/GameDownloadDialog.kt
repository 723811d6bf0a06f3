/*
 * Shows a dialog with a title, an icon loaded by Glide, a name, a content line and a button that
 * dismisses it. create builds it with one cancel flag. The chained setters only store strings, and
 * onCreate copies them into the inflated views. They must therefore be called before the dialog is
 * first shown; later calls change nothing on screen.
 */
package com.torvenix.pellanix.basecommons.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torvenix.pellanix.R

/**
 * 渠道包启动时下载游戏的提示弹窗（标题、图标、名称、标签与大小、按钮）
 */
class GameDownloadDialog private constructor(context: Context, cancelable: Boolean) : Dialog(context) {
    private var title: String? = null
    private var icon: String? = null
    private var name: String? = null
    private var content: String? = null
    private var buttonText: String? = null

    init {
        // One flag drives both the back key and touches outside, so an uncancelable dialog closes
        // only through its button or a dismiss call.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }

    fun setTitle(title: String?): GameDownloadDialog = apply { this.title = title }

    fun setIcon(icon: String?): GameDownloadDialog = apply { this.icon = icon }

    fun setName(name: String?): GameDownloadDialog = apply { this.name = name }

    fun setContent(content: String?): GameDownloadDialog = apply { this.content = content }

    fun setButtonText(buttonText: String?): GameDownloadDialog = apply { this.buttonText = buttonText }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_game_download)
        findViewById<TextView>(R.id.tv_game_download_title).text = title
        Glide.with(context).load(icon).into(findViewById<ImageView>(R.id.iv_game_download_icon))
        findViewById<TextView>(R.id.tv_game_download_name).text = name
        findViewById<TextView>(R.id.tv_game_download_content).text = content
        val button = findViewById<TextView>(R.id.tv_game_download_button)
        button.text = buttonText
        // The button only dismisses; the dialog reports no click back to its caller.
        button.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, cancelable: Boolean): GameDownloadDialog = GameDownloadDialog(context, cancelable)
    }
}
