/*
 * Shows a modal purchase prompt from one layout, where the integer type passed at creation decides
 * which of the input box, the "no more" checkbox and the left, cancel and confirm buttons stay
 * visible. The constructor is private, so callers go through create and then chain the setters,
 * which return the dialog, to fill the title, content lines, button labels and purchase text
 * before showing it. Each of the three buttons reports its companion constant to the single
 * registered listener and then dismisses the dialog. Inside that callback the listener can still
 * read the trimmed input or the checkbox state.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.download.okhttp.CommonUtils
import app.util.DensityUtils
import com.torvenix.pellanix.basecommons.R

/**
 * 自定义模板提示框，有标题、内容、取消按钮和确定按钮这四部分组成
 */
class BmBuyDialog private constructor(context: Context, private var type: Int, private val canceledOnTouchOutside: Boolean) : Dialog(context) {
    private var tvTitle: AppCompatTextView? = null
    private var tvContent: AppCompatTextView? = null
    private var tvContentTwo: AppCompatTextView? = null
    private var tvContentThree: AppCompatTextView? = null
    private var linearPayPrice: LinearLayoutCompat? = null
    private var tvPurchaseIntroduction: AppCompatTextView? = null
    private var tvCancel: AppCompatTextView? = null
    private var tvConfirm: AppCompatTextView? = null
    private var tvLeft: AppCompatTextView? = null
    private var etInput: AppCompatEditText? = null
    private var rlClick: RelativeLayout? = null
    private var cbNoMore: AppCompatCheckBox? = null

    private val contentView: View
    private var listener: OnDialogClickListener? = null

    /**
     * requestWindowFeature must run before setContentView or Android throws, initView needs the
     * content set so findViewById finds the views, and click listeners can only attach once the
     * views are found.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        contentView = View.inflate(context, R.layout.dialog_buy_template, null)
        setContentView(contentView)
        initView()
        setOnClickListener()
    }

    interface OnDialogClickListener {
        /**
         * 对话框被点击时执行
         * @param dialog
         * @param which  被点击的按钮
         */
        fun onDialogClick(dialog: BmBuyDialog?, which: Int)
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvContentTwo = findViewById(R.id.tv_content_two)
        tvContentThree = findViewById(R.id.tv_content_three)
        linearPayPrice = findViewById(R.id.linear_pay_price)
        tvPurchaseIntroduction = findViewById(R.id.tv_purchase_introduction)
        etInput = findViewById(R.id.et_input)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvLeft = findViewById(R.id.tv_left)
        cbNoMore = findViewById(R.id.cb_nomore)
        rlClick = findViewById(R.id.rl_click)
        // This is where the constructor flag takes effect. With the two-argument create it is
        // true, so a touch outside cancels the dialog.
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // 按类型隐藏不需要的控件
        when (type) {
            // Type 2 keeps the left, cancel and confirm buttons but hides the input and the
            // checkbox.
            2 -> {
                etInput?.visibility = View.GONE
                cbNoMore?.visibility = View.GONE
            }
            // Type 3 leaves confirm as the only button.
            3 -> {
                etInput?.visibility = View.GONE
                cbNoMore?.visibility = View.GONE
                tvLeft?.visibility = View.GONE
                tvCancel?.visibility = View.GONE
            }
            // Type 4 keeps the checkbox with cancel and confirm.
            4 -> {
                etInput?.visibility = View.GONE
                tvLeft?.visibility = View.GONE
            }
            // Type 5 hides every button, so no listener callback can fire and the dialog closes
            // only by being cancelled.
            5 -> {
                etInput?.visibility = View.GONE
                tvLeft?.visibility = View.GONE
                cbNoMore?.visibility = View.GONE
                tvCancel?.visibility = View.GONE
                tvConfirm?.visibility = View.GONE
            }
            // Type 6 keeps the input box with cancel and confirm.
            6 -> {
                tvLeft?.visibility = View.GONE
                cbNoMore?.visibility = View.GONE
            }
            else -> {
                // Type 1 and any unlisted value show only cancel and confirm.
                etInput?.visibility = View.GONE
                tvLeft?.visibility = View.GONE
                cbNoMore?.visibility = View.GONE
            }
        }
    }

    /**
     * Converts dp to pixels and sets it as the top margin of rlClick with the other margins
     * zeroed. The cast requires rlClick to sit inside a LinearLayout.
     */
    private fun setRLMarginTop(dp: Int) {
        val layoutParams = rlClick?.layoutParams as LinearLayout.LayoutParams
        val margin = DensityUtils.dp2px(dp.toFloat())
        layoutParams.setMargins(0, margin, 0, 0)
        rlClick?.layoutParams = layoutParams
    }

    private fun setOnClickListener() {
        // The view argument is passed along, but the handlers ignore it.
        tvLeft?.setOnClickListener { view: View -> onLeftClick(this, view) }
        tvCancel?.setOnClickListener { view: View -> onCancelClick(this, view) }
        tvConfirm?.setOnClickListener { view: View -> onConfirmClick(this, view) }
    }

    /**
     * A null label keeps the layout's current text. Every setter returns this so calls can be
     * chained.
     */
    fun setCancel(cancel: String?): BmBuyDialog {
        if (cancel == null) {
            return this
        }
        tvCancel?.text = cancel
        return this
    }

    fun setCancel(cancel: SpannableStringBuilder?): BmBuyDialog {
        if (cancel == null) {
            return this
        }
        tvCancel?.text = cancel
        return this
    }

    /**
     * The Int overloads treat the value as a string resource id, not as text to show.
     */
    fun setCancel(cancel: Int): BmBuyDialog {
        tvCancel?.setText(cancel)
        return this
    }

    fun setConfirm(confirm: String?): BmBuyDialog {
        if (confirm == null) {
            return this
        }
        tvConfirm?.text = confirm
        return this
    }

    fun setConfirm(confirm: SpannableStringBuilder?): BmBuyDialog {
        if (confirm == null) {
            return this
        }
        tvConfirm?.text = confirm
        return this
    }

    fun setConfirm(confirm: Int): BmBuyDialog {
        tvConfirm?.setText(confirm)
        return this
    }

    fun setContent(content: CharSequence?): BmBuyDialog {
        if (content == null) {
            return this
        }
        tvContent?.text = content
        return this
    }

    /**
     * A SpannableStringBuilder argument picks this overload over the CharSequence one.
     * LinkMovementMethod makes clickable spans respond, and the transparent highlight hides the
     * pressed background on a tapped span.
     */
    fun setContent(builder: SpannableStringBuilder?): BmBuyDialog {
        if (builder == null) {
            return this
        }
        tvContent?.text = builder
        tvContent?.highlightColor = Color.TRANSPARENT
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setContentTwo(text: CharSequence?): BmBuyDialog {
        if (text == null) {
            return this
        }
        tvContentTwo?.text = text
        return this
    }

    /**
     * The price row becomes visible only through this setter, and only when the text is non-null.
     */
    fun setContentThree(text: CharSequence?): BmBuyDialog {
        if (text == null) {
            return this
        }
        tvContentThree?.text = text
        linearPayPrice?.visibility = View.VISIBLE
        return this
    }

    fun setContent(content: Int): BmBuyDialog {
        tvContent?.setText(content)
        return this
    }

    /**
     * Only the stored value changes. The visibility chosen in initView is not recomputed, so the
     * buttons stay as they were at creation.
     */
    fun setType(type: Int) {
        this.type = type
    }

    fun getType(): Int {
        return type
    }

    /**
     * The listener is called before dismiss, so it can still read getTextInput or isChecked. The
     * dialog closes even when no listener is set.
     */
    private fun onLeftClick(dialog: BmBuyDialog, view: View) {
        if (listener != null) {
            listener!!.onDialogClick(dialog, LEFT)
        }
        dialog.dismiss()
    }

    private fun onCancelClick(dialog: BmBuyDialog, view: View) {
        if (listener != null) {
            listener!!.onDialogClick(dialog, CANCEL)
        }
        dialog.dismiss()
    }

    private fun onConfirmClick(dialog: BmBuyDialog, view: View) {
        if (listener != null) {
            listener!!.onDialogClick(dialog, CONFIRM)
        }
        dialog.dismiss()
    }

    /**
     * 获取用户输入框内容
     * @return String
     */
    fun getTextInput(): String {
        // Trims characters at or below ' ' from both ends.
        val input = etInput?.text.toString()
        var st = 0
        var end = input.length - 1
        var sign = false
        // First st moves forward past leading blanks, and once it reaches a non-blank character,
        // sign flips and end moves back. For example, "  ab " gives st=2, then end moves from 4 to
        // 3, so the result is "ab". An all-blank "   " pushes st to 3, past end=2, so the result
        // is empty.
        while (st <= end) {
            val charAtSt = st
            val charAtEnd = end
            val charAt = if (sign) input[charAtEnd] else input[charAtSt]
            val front = charAt <= ' ' //前段游标所在的字符小于空格，就游标+1否则就对比后段字符
            if (!sign) {
                if (front) st++ else sign = true
            } else {
                // The loop stops at the first non-blank character from the end.
                end = if (front) end - 1 else break
            }
        }
        return input.subSequence(st, end + 1).toString()
    }

    /**
     * 设置输入框显示内容
     * @return  当前Dialog
     */
    fun setInputText(inputText: String?): BmBuyDialog {
        if (inputText == null) {
            return this
        }
        etInput?.setText(inputText)
        // Puts the cursor after the inserted text.
        etInput?.setSelection(inputText.length)
        return this
    }

    fun getListener(): OnDialogClickListener? {
        return listener
    }

    fun isChecked(): Boolean {
        // Returns false when the checkbox is not found in the layout.
        return cbNoMore?.isChecked ?: false
    }

    /**
     * This setter and setOnDialogClickListener write the same single field, so a later call
     * replaces the earlier listener. Only setOnDialogClickListener can be chained.
     */
    fun setListener(listener: OnDialogClickListener?) {
        this.listener = listener
    }

    fun setOnDialogClickListener(listener: OnDialogClickListener?): BmBuyDialog {
        this.listener = listener
        return this
    }

    fun setTitleText(title: String?): BmBuyDialog {
        if (title == null) {
            return this
        }
        tvTitle?.text = title
        return this
    }

    fun setTitleText(title: Int): BmBuyDialog {
        tvTitle?.setText(title)
        return this
    }

    fun setPurchaseIntroduction(text: CharSequence?): BmBuyDialog {
        // Null or empty text hides the introduction. Otherwise the text goes through
        // CommonUtils.toSpanned before it is shown.
        if (TextUtils.isEmpty(text)) {
            tvPurchaseIntroduction?.visibility = View.GONE
        } else {
            tvPurchaseIntroduction?.text =
                CommonUtils.INSTANCE.toSpanned(text.toString())
            tvPurchaseIntroduction?.visibility = View.VISIBLE
        }
        return this
    }

    companion object {
        /**
         * These are the values passed as which to onDialogClick.
         */
        const val LEFT = 1
        const val CANCEL = 2
        const val CONFIRM = 3

        /**
         * @param canceledOnTouchOutside 是否可以触摸弹框之外的位置
         * @return BmBuyDialog
         */
        fun create(context: Context, type: Int, canceledOnTouchOutside: Boolean): BmBuyDialog {
            return BmBuyDialog(context, type, canceledOnTouchOutside)
        }

        @JvmStatic
        fun create(context: Context, type: Int): BmBuyDialog {
            return BmBuyDialog(
                context,
                type,
                true
            )
        }
    }
}
