/*
 * Displays a generated account's user name and password in a dialog with a transparent background,
 * and reports button taps to one listener. The content view is inflated and its views are found at
 * construction, so the setters can fill text before or after show(). Save leaves the dialog open,
 * while cancel and confirm dismiss it after notifying the listener. saveScreen() draws the
 * dialog's window into a PNG file.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.torvenix.pellanix.basecommons.R
import java.io.File
import java.io.FileOutputStream

/**
 * Shows an account the app created for the user (user name and password). Click codes passed to
 * the listener: 1 save a screenshot, 2 close, 3 set a new password.
 */
class UserPasswordDialog private constructor(context: Context, cancelOnOutside: Boolean) : Dialog(context) {
    private val contentView: View = View.inflate(context, R.layout.dialog_user_password, null)
    private val titleView: AppCompatTextView? = contentView.findViewById(R.id.tv_title)
    private val contentText: AppCompatTextView? = contentView.findViewById(R.id.tv_content)
    private val userNameView: AppCompatTextView? = contentView.findViewById(R.id.tv_user_name)
    private val passwordView: AppCompatTextView? = contentView.findViewById(R.id.tv_password)
    private var listener: ButtonClickListener? = null

    init {
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(contentView)
        setCanceledOnTouchOutside(cancelOnOutside)
        contentView.findViewById<View>(R.id.tv_save_screen)?.setOnClickListener { listener?.onDialogClick(this, 1) }
        contentView.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            listener?.onDialogClick(this, 2)
            dismiss()
        }
        contentView.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            listener?.onDialogClick(this, 3)
            dismiss()
        }
    }

    fun setTitleText(title: String?): UserPasswordDialog {
        // A null title keeps the layout's own text; an empty string still replaces it.
        title ?: return this
        titleView?.text = title
        return this
    }

    fun setContentText(content: CharSequence?): UserPasswordDialog {
        content ?: return this
        contentText?.text = content
        return this
    }

    fun setUserName(userName: String?): UserPasswordDialog {
        // A null name is formatted as an empty string, so the label still shows without a value.
        userNameView?.text = context.getString(R.string.bm_account_user_name, userName ?: "")
        return this
    }

    fun setPassword(password: String?): UserPasswordDialog {
        passwordView?.text = context.getString(R.string.bm_account_password, password ?: "")
        return this
    }

    fun setListener(listener: ButtonClickListener?): UserPasswordDialog {
        this.listener = listener
        return this
    }

    /**
     * Saves a picture of the dialog (the account and password) into the app's pictures folder and
     * says whether that worked.
     */
    fun saveScreen() {
        // Nothing is saved, and no toast is shown, if there is no window or it has not been laid
        // out yet (zero size).
        val view = window?.decorView ?: return
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Falls back to internal storage when external storage is unavailable.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        // saved holds compress()'s result, and any exception while opening or writing gives false.
        // use closes the stream in both cases.
        val saved = try {
            // The current time in milliseconds keeps file names distinct across saves.
            FileOutputStream(File(dir, "account_${System.currentTimeMillis()}.png")).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Exception) {
            false
        }
        Toast.makeText(context, if (saved) R.string.bm_account_saved else R.string.bm_account_save_failed, Toast.LENGTH_SHORT).show()
    }

    interface ButtonClickListener {
        fun onDialogClick(dialog: UserPasswordDialog?, which: Int)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, cancelOnOutside: Boolean): UserPasswordDialog {
            return UserPasswordDialog(context, cancelOnOutside)
        }
    }
}
