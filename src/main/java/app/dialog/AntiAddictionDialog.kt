/*
 * Shows a notice dialog built from four texts and a confirm action, which are set through chained
 * setters before show(). The setters only store values, and onCreate reads them when the dialog is
 * first created. Setter calls made after that do not change the shown views. type is kept on the
 * instance and is not used by this layout code.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torvenix.pellanix.R

/**
 * 实名认证 / 防沉迷提示弹窗：标题、说明、防沉迷文案和一个确认按钮。
 * type：1 未实名，2 实名认证中，3 未成年
 */
class AntiAddictionDialog private constructor(context: Context, val type: Int) : Dialog(context, R.style.BamenAbsDialog) {
    private var titleText: String? = null
    private var content: String? = null
    private var copywriting: String? = null
    private var confirmText: String? = null
    private var onConfirmClick: (() -> Unit)? = null

    fun setTitleText(title: String?): AntiAddictionDialog = apply { titleText = title }

    fun setContent(content: String?): AntiAddictionDialog = apply { this.content = content }

    fun setCopywriting(copywriting: String?): AntiAddictionDialog = apply { this.copywriting = copywriting }

    fun setConfirmText(confirm: String?): AntiAddictionDialog = apply { confirmText = confirm }

    /** 确认按钮先关闭弹窗，再执行 onConfirm（可为空） */
    fun setOnConfirmClick(onConfirm: (() -> Unit)?): AntiAddictionDialog = apply { onConfirmClick = onConfirm }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_anti_addiction)
        findViewById<TextView>(R.id.tv_anti_addiction_title).text = titleText
        findViewById<TextView>(R.id.tv_anti_addiction_content).text = content
        val copyView = findViewById<TextView>(R.id.tv_anti_addiction_copywriting)
        copyView.text = copywriting
        // A null or empty copywriting hides its line instead of leaving a blank gap.
        copyView.visibility = if (copywriting.isNullOrEmpty()) View.GONE else View.VISIBLE
        val confirm = findViewById<TextView>(R.id.tv_anti_addiction_confirm)
        confirm.text = confirmText
        confirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }
    }

    /**
     * The constructor is private, so instances come only from create(), which Java can call as a
     * static method.
     */
    companion object {
        @JvmStatic
        fun create(context: Context, type: Int): AntiAddictionDialog = AntiAddictionDialog(context, type)
    }
}
