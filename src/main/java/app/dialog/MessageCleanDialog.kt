/*
 * Builds a two-button confirmation dialog in one create() call: it sets the layout, fills the
 * title and two text lines, and wires both buttons. The dialog comes back unshown, so the caller
 * must call show().
 */
package app.dialog

import android.content.Context
import android.widget.TextView
import com.torvenix.pellanix.R
import com.torvenix.pellanix.forum.dialog.BamenAbsDialog

/**
 * A confirm pop-up with a title, two lines of text and cancel / confirm buttons. Confirm runs
 * onConfirm, then closes; cancel only closes.
 */
class MessageCleanDialog private constructor(context: Context) : BamenAbsDialog(context) {

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            title: String?,
            content: String?,
            content1: String?,
            onConfirm: () -> Unit
        ): MessageCleanDialog {
            val dialog = MessageCleanDialog(context)
            // The content is set right after construction, so the views exist for the findViewById
            // calls below.
            dialog.setContentView(R.layout.dialog_message_clean)
            dialog.findViewById<TextView>(R.id.tv_message_clean_title).text = title
            dialog.findViewById<TextView>(R.id.tv_message_clean_content).text = content
            dialog.findViewById<TextView>(R.id.tv_message_clean_content1).text = content1
            dialog.findViewById<TextView>(R.id.tv_message_clean_cancel).setOnClickListener { dialog.dismiss() }
            dialog.findViewById<TextView>(R.id.tv_message_clean_confirm).setOnClickListener {
                // onConfirm runs before dismiss(), so an exception thrown in it leaves the dialog
                // open.
                onConfirm()
                dialog.dismiss()
            }
            return dialog
        }
    }
}
