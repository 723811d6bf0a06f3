/*
 * Shows a modal dialog built from one inflated template, whose controls are shown or hidden once
 * by an integer type fixed at creation and then filled by chained setters that each return the
 * dialog. Construction runs in a fixed order: window setup, inflation, view lookup with type-based
 * visibility, then click wiring. A click on cancel, confirm, third, jump or describe sends a
 * numeric code to up to three listeners, then usually dismisses the dialog. The back key is
 * ignored, and outside touch follows the flag given to create. Callers read results back through
 * getTextInput and isChecked.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.download.okhttp.CommonUtils
import app.util.DensityUtils
import app.util.clickThrottle
import com.torvenix.pellanix.basecommons.R

/**
 * The constructor is private, so instances come from create. type is a var, but it is applied only
 * in initView during init, so changing it later does not change which controls are shown.
 */
class CommonDialog private constructor(context : Context, var type:Int, private val cancelOnOutside:Boolean) : Dialog(context) {
    private var titleView : AppCompatTextView? = null
    private var contentText : AppCompatTextView? = null
    private var describeText : AppCompatTextView? = null
    private var cancelView : AppCompatTextView? = null
    private var confirmView : AppCompatTextView? = null
    private var thirdView : AppCompatTextView? = null
    private var inputView : AppCompatEditText? = null
    private var clickLayout : RelativeLayout? = null
    private var checkBox : CheckBox? = null
    private var jumpView : AppCompatTextView? = null
    /**
     * Inflated once in init and never replaced; show() requests a new layout of it.
     */
    private val contentView : View

    /**
     * When true, confirm, third and describe clicks leave the dialog open; cancel still dismisses.
     * The default is false.
     */
    private var confirmDissom : Boolean = false
    var listener2 : ((dialog: CommonDialog, position:Int)->Unit)? = null
    var listener : OnDialogClickListener? = null
    var dialogClickListener : DialogClickListener? = null
    fun setOnClickListener(listener: OnDialogClickListener?) : CommonDialog{
        this.listener = listener
        return this
    }
    fun setOnDialogClickListener(listener: OnDialogClickListener?) : CommonDialog{
        return setOnClickListener(listener)
    }
    fun setListener(listener: DialogClickListener?) : CommonDialog{
        dialogClickListener = listener
        return this
    }
    /**
     * Stores the lambda in listener2, apart from the interface fields, so all three can be set at
     * once and all of them fire.
     */
    fun setOnClickListener(listener: (dialog: CommonDialog?, position:Int)->Unit) : CommonDialog{
        listener2 = listener
        return this
    }

    private fun setRLMarginTop(dp: Int) {
        val lParams = clickLayout?.layoutParams as LinearLayout.LayoutParams
        lParams.setMargins(0, DensityUtils.dp2px(dp.toFloat()), 0, 0)
        clickLayout?.layoutParams = lParams
    }

    /**
     * Must run after setContentView, because findViewById searches the content set there. jumpView
     * is hidden first, and among the type branches only 10 shows it again.
     */
    private fun initView() {
        titleView = findViewById(R.id.tv_title)
        contentText = findViewById(R.id.tv_content)
        describeText = findViewById(R.id.tv_describe)
        inputView = findViewById(R.id.et_input)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        thirdView = findViewById(R.id.tv_third)
        checkBox = findViewById(R.id.cb_nomore)
        clickLayout = findViewById(R.id.rl_click)
        jumpView = findViewById(R.id.tv_jump_click)
        jumpView?.visibility = View.GONE
        this.setCanceledOnTouchOutside(cancelOnOutside)
        // Shows or hides the controls according to the dialog type
        when (type) {
            TYPE_3 -> {
                inputView?.visibility = View.GONE
                checkBox?.visibility = View.GONE
                confirmView?.visibility = View.VISIBLE
                cancelView?.visibility = View.GONE
                jumpView?.visibility = View.GONE
            }
            // TYPE_4 hides only the input, so the checkbox keeps the visibility the layout gives
            // it.
            TYPE_4 -> inputView?.visibility = View.GONE
            // With both buttons hidden and back ignored, the dialog closes only by outside touch
            // (when enabled), by another visible control or by caller code.
            TYPE_5 -> {
                inputView?.visibility = View.GONE
                checkBox?.visibility = View.GONE
                cancelView?.visibility = View.GONE
                confirmView?.visibility = View.GONE
            }
            // This is the only branch that leaves inputView alone, so getTextInput reads user text
            // only for this type.
            TYPE_6 -> {
                thirdView?.visibility = View.GONE
                checkBox?.visibility = View.GONE
            }
            // Types 7 to 11 are matched by literal values and have no named constant.
            7 -> {
                inputView?.visibility = View.GONE
                checkBox?.visibility = View.VISIBLE
                cancelView?.visibility = View.GONE
            }
            8 -> {
                inputView?.visibility = View.GONE
                checkBox?.visibility = View.VISIBLE
            }
            9 -> {
                inputView?.visibility = View.GONE
                checkBox?.visibility = View.VISIBLE
                thirdView?.visibility = View.VISIBLE
            }
            10 -> {
                inputView?.visibility = View.GONE
                checkBox?.visibility = View.VISIBLE
                jumpView?.visibility = View.VISIBLE
            }
            11 -> {
                inputView?.visibility = View.GONE
                checkBox?.visibility = View.GONE
                thirdView?.visibility = View.VISIBLE
            }

            else -> {
                // Reached by TYPE_1, TYPE_2 and any unlisted value such as 0 or 12.
                inputView?.visibility = View.GONE
                checkBox?.visibility = View.GONE
            }
        }
    }

    init {
        // Android requires window features to be requested before content is set, so this call
        // precedes setContentView. initView must run before bindClicks, which uses the fields it
        // fills.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = View.inflate(context, R.layout.dialog_common_template, null)
        setContentView(contentView)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        initView()
        bindClicks()
    }

    // Click codes passed to the listeners: 2 cancel, 3 confirm, 4 third, 5 jump, 6 describe
    @SuppressLint("CheckResult")
    private fun bindClicks() {

        cancelView?.clickThrottle{
            // The dismiss comes after the listeners.
            notifyClick(2)
            // Cancel dismisses whatever confirmDissom holds.
            this.dismiss()
        }

        confirmView?.clickThrottle{
            notifyClick(3)
            // confirmDissom is read after the listeners run, so a listener that calls
            // setConfirmDissom(true) keeps the dialog open for this same click.
            if (!confirmDissom) {
                this.dismiss()
            }
        }

        thirdView?.clickThrottle{
            notifyClick(4)
            if (!confirmDissom) {
                this.dismiss()
            }
        }

        jumpView?.clickThrottle{
            // The jump click never dismisses.
            notifyClick(5)
        }

        describeText?.clickThrottle{
            notifyClick(6)
            if (!confirmDissom) {
                this.dismiss()
            }
        }
    }

    // The listeners run in this order: the interface ones, then the lambda
    private fun notifyClick(which: Int) {
        // Each listener that is null is skipped; with none set, a click only dismisses, as its
        // handler decides.
        dialogClickListener?.onDialogClick(this, which)
        listener?.onViewClick(this, which)
        listener2?.invoke(this, which)
    }

    fun setThird(string: String?) : CommonDialog{
        // A null argument returns early and leaves the previous text in place; the setters below
        // follow the same pattern.
        string ?: return this
        thirdView?.text = string
        return this
    }
    fun setConfirm(string: String?) : CommonDialog{
        string ?: return this
        confirmView?.text = string
        return this
    }
    fun setConfirm(resId: Int) : CommonDialog{
        // Resource-id overloads have no null guard; the id goes straight to setText(int).
        confirmView?.setText(resId)
        return this
    }
    fun setTitleText(i:Int) : CommonDialog{
        titleView?.setText(i)
        return this
    }
    fun setTitleText(title: String?) : CommonDialog{
        title ?: return this
        titleView?.text = title
        return this
    }
    /**
     * Empty on purpose, so the back key never closes the dialog.
     */
    override fun onBackPressed() {}
    override fun show() {
        // Re-measures the content after setters have changed text or visibility.
        contentView.requestLayout()
        super.show()
    }

    fun getEtInput(): AppCompatEditText? {
        return inputView
    }
    fun getTextInput(): String {
        // Trims characters at or below space from both ends. For "  ab \n", start moves to 2 and
        // end moves from 5 down to 3, giving "ab". Empty or all-blank input ends with start equal
        // to end + 1, giving "".
        val s = inputView?.text.toString()
        var start = 0
        var end = s.length - 1
        var startTag = true
        while (start <= end) {
            val c = if (!startTag) s[end] else s[start]
            if (startTag) {
                if (c <= ' ') start++ else startTag = false
            } else {
                if (c > ' ') break else end--
            }
        }
        return s.subSequence(start, end + 1).toString()
    }

    fun setInputText(trim: String?): CommonDialog {
        trim ?: return this
        inputView?.setText(trim)
        // Puts the cursor after the new text.
        inputView?.setSelection(trim.length)
        return this
    }

    fun setInputHintText(trim: String?): CommonDialog {
        trim ?: return this
        inputView?.hint = trim
        return this
    }

    fun isChecked(): Boolean {
        // Returns false when the layout has no checkbox.
        return checkBox?.isChecked ?: false
    }

    fun setContent(content: CharSequence?) : CommonDialog{
        content ?: return this
        contentText?.text = content
        return this
    }
    fun setContent(resId: Int) : CommonDialog{
        contentText?.setText(resId)
        return this
    }

    fun setGoneCancel() : CommonDialog{
        cancelView?.visibility = View.GONE
        return this
    }
    fun setCancel(cancel: String?) : CommonDialog{
        cancel ?: return this
        cancelView?.text = cancel
        return this
    }
    fun setCancel(resId: Int) : CommonDialog{
        cancelView?.setText(resId)
        return this
    }

    /**
     * A SpannableStringBuilder argument picks this overload over the CharSequence one. It enables
     * link taps and drops the tap highlight colour.
     */
    fun setContent(spanned: SpannableStringBuilder?) : CommonDialog{
        spanned ?: return this
        contentText?.setText(spanned)
        contentText?.highlightColor = Color.TRANSPARENT
        contentText?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setContentHtml(content: CharSequence?) : CommonDialog{
        content ?: return this
        // toString drops any spans in content before it is converted.
        contentText?.text = CommonUtils.INSTANCE.toSpanned(content.toString())
        return this
    }

    fun setCancel(spanned: SpannableStringBuilder?) : CommonDialog{
        spanned ?: return this
        cancelView?.text = spanned
        return this
    }
    fun setCancel(spanned: Spanned?) : CommonDialog{
        spanned ?: return this
        cancelView?.text = spanned
        return this
    }

    fun setConfirm(spanned: SpannableStringBuilder?) : CommonDialog{
        spanned ?: return this
        confirmView?.text = spanned
        return this
    }

    fun setDescribe(atHtml: CharSequence?) : CommonDialog{
        atHtml ?: return this
        describeText?.text = atHtml
        // No method here hides describeText again, so once shown it stays visible.
        describeText?.visibility = View.VISIBLE
        return this
    }

    fun setDescribeHtml(atHtml: CharSequence?, color: Int) : CommonDialog{
        atHtml ?: return this
        describeText?.text = CommonUtils.INSTANCE.toSpanned(atHtml.toString())
        describeText?.setTextColor(color)
        describeText?.visibility = View.VISIBLE
        return this
    }

    fun setDescribe(atHtml: CharSequence?, color: Int) : CommonDialog{
        atHtml ?: return this
        describeText?.text = atHtml
        describeText?.setTextColor(color)
        describeText?.visibility = View.VISIBLE
        return this
    }

    fun setCheckBoxVisible(visible: Boolean) : CommonDialog{
        checkBox?.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setCheckStr(content: String?, isChecked: Boolean) : CommonDialog{
        // A null or empty label changes nothing, not even the checked state. A label also hides
        // jumpView, even for type 10.
        if (TextUtils.isEmpty(content)) return this
        checkBox?.text = content
        checkBox?.isChecked = isChecked

        jumpView?.visibility = View.GONE

        return this
    }
    /**
     * Resolves to the one-argument setCheckStr, which keeps the checked state and jumpView as they
     * are.
     */
    fun setCheckText(content: String?) : CommonDialog = setCheckStr(content)

    fun setContentSpanned(spanned: SpannableStringBuilder?) : CommonDialog = setContent(spanned)

    fun setConfirmSpanned(spanned: SpannableStringBuilder?) : CommonDialog = setConfirm(spanned)

    fun setCancelSpanned(spanned: SpannableStringBuilder?) : CommonDialog = setCancel(spanned)

    fun setCancelText(cancel: String?) : CommonDialog = setCancel(cancel)

    /** Secondary text under the content, with no colour change. */
    fun setSubContent(content: CharSequence?) : CommonDialog = setDescribe(content)

    fun setCheckStr(content: String?) : CommonDialog{
        if (TextUtils.isEmpty(content)) return this
        checkBox?.text = content
        return this
    }

    fun setClickTextJump(jump: CharSequence?) : CommonDialog{
        // Only the jump text is checked; the checkbox label is cleared. jumpView visibility is
        // unchanged, so the text shows only when type 10 made it visible.
        if (TextUtils.isEmpty(jump)){
            return this
        }

        checkBox?.text = ""
        jumpView?.text = jump

        return this
    }

    fun setClickTextJump(content: CharSequence?, jump:CharSequence?) : CommonDialog{
        if (TextUtils.isEmpty(jump)){
            return this
        }

        // content is set even when null or empty; only jump guards the call.
        checkBox?.text = content
        jumpView?.text = jump

        return this
    }

    /** 自定义 tag 标识判断解除弹窗 */
    fun setConfirmDissom(confirmDissom:Boolean) {
        // Affects only confirm, third and describe clicks, from the next check onward.
        this.confirmDissom = confirmDissom
    }

    /**
     * Called second in notifyClick, after DialogClickListener and before the lambda.
     */
    interface OnDialogClickListener {
        fun onViewClick(dialog: CommonDialog?, which: Int)
    }

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda to setListener. It runs
     * first.
     */
    fun interface DialogClickListener {
        fun onDialogClick(dialog: CommonDialog?, which: Int)
    }
    /**
     * Only TYPE_3 to TYPE_6 have their own branches in initView; TYPE_1 and TYPE_2 share the
     * default one.
     */
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6

        @JvmStatic
        fun create(context: Context, type:Int):CommonDialog{
            // Outside touches cancel the dialog by default here.
            return CommonDialog(context, type, true)
        }

        @JvmStatic
        fun create(context: Context, type:Int, cancelOnOutside:Boolean):CommonDialog{
            return CommonDialog(context, type, cancelOnOutside)
        }
    }
}
