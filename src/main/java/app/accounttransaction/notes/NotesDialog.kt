/*
 * Builds a modal dialog of "notes" for one of four trade flows, chosen by `status`. The dialog
 * sets fixed flow labels and an icon for that flow, then adds one row per cached notes entry, each
 * with an indexed remote image. The user must tick an agreement row before confirming. Confirming
 * records the current user id under a type key in a JSON map kept in `CopywritingPrefs`, and the
 * nested `Util` reads that same map to decide whether the recycling or transaction notes should be
 * shown again.
 */
package app.accounttransaction.notes

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.CopywritingPrefs
import app.util.JsonHelper
import app.ui.util.JsonUtils
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.download.okhttp.CacheManager
import app.download.okhttp.SystemUserCache
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.CopyWriteBean
import com.torvenix.accounttransaction.bean.NotesBean
import com.torvenix.pellanix.accounttransaction.R
import accounttransaction.databinding.DialogShowTipBinding

/**
 * `status` should be one of the four companion constants; any other value leaves the labels as
 * laid out and adds no note rows.
 */
class NotesDialog(context: Context, private val status: Int) :
    Dialog(context, R.style.Theme_AppCompat_Dialog) {

    companion object {
        //购买
        const val PURCHASE_TYPE = 1
        //回收
        const val RECYCLING_TYPE = 2
        //交易
        const val TRANSACTION_TYPE = 3
        //超值捡漏
        const val SUPER_VALUE_TYPE = 4
    }

    /**
     * Nullable only by declaration, because `init` assigns it before any other member reads it.
     */
    var binding: DialogShowTipBinding? = null
    /**
     * Local toggle state for the agreement row; it starts false and is not saved.
     */
    private var isChecked = false
    /**
     * Called after `dismiss()` when confirm is tapped, so callers can continue their flow once the
     * dialog is gone.
     */
    var listener: (() -> Unit)? = null
    var mContext: Context? = null
    var mResource: Resources

    init {
        mContext = context
        mResource = context.resources
        binding = DialogShowTipBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }
        setCancelable(true)
        // Back and cancel stay possible, but touches outside the dialog are ignored, so the user
        // must make an explicit choice.
        setCanceledOnTouchOutside(false)
        // `initView` must run after `setContentView`, because it fills views in `binding` and adds
        // rows to `layoutBottom`.
        initView()
        initClickListeners()
    }

    /**
     * Reads the cached copy JSON under "copyWrite" and passes it to
     * `CopyWriteBean.setDefaultData`. It then copies the notes list that matches `status` and
     * inflates one `dialog_notes` row for each entry.
     */
    private fun initJson() {

        mContext?.let { context ->

            val cache = CacheManager.getInstance(context)
            val s = cache.getString("copyWrite")
            val copyWrite = CopyWriteBean.setDefaultData(s)

            val list: ArrayList<NotesBean?> = arrayListOf() //当前类型的须知条目
            // A null or empty list for the type, or an unmatched status, leaves `list` empty, so
            // no rows are added.
            when (status) {
                SUPER_VALUE_TYPE -> {
                    val date = copyWrite.superNotes
                    if (!date.isNullOrEmpty()) {
                        list.addAll(date)
                    }
                }
                RECYCLING_TYPE -> {
                    val date = copyWrite.recoveryNotes
                    if (!date.isNullOrEmpty()) {
                        list.addAll(date)
                    }
                }
                TRANSACTION_TYPE -> {
                    val date = copyWrite.transactionNotes
                    if (!date.isNullOrEmpty()) {
                        list.addAll(date)
                    }
                }
                PURCHASE_TYPE -> {
                    val date = copyWrite.purchaseNotes
                    if (!date.isNullOrEmpty()) {
                        list.addAll(date)
                    }
                }
            }

            (0 until list.size).forEach { index ->
                val itemView = View.inflate(context, R.layout.dialog_notes, null)
                // A null entry or null content keeps the row's default text, but the row still
                // gets an image and is added.
                val notesText = itemView.findViewById<TextView>(R.id.notes_tv)
                val text = list[index]?.content
                text?.let {
                    // Swaps one fixed currency term for another, case-sensitively, then passes the
                    // text to `toSpanned` so markup in the content is rendered.
                    notesText.text = CommonUtils.INSTANCE.toSpanned(it.replace("八门币", "平台币", ignoreCase = false))
                }
                val notesImg = itemView.findViewById<ImageView>(R.id.notes_img)
                //图片
                val imageUrl =
                    AppConfig.transactionWenanImagesUrl + "${index + 1}.png"
                // Image names are 1-based and follow list position. The third entry (index 2), for
                // example, loads `transactionWenanImagesUrl + "3.png"`.
                Glide.with(context)
                    .load(imageUrl)
                    .into(notesImg)
                //添加到父容器
                binding?.layoutBottom?.addView(itemView)
            }
        }
    }

    /**
     * Sets the confirm label first, then adds note rows, then writes the type-specific headings,
     * step texts and icon. A status with no branch keeps the layout defaults.
     */
    private fun initView() {
        binding?.let {
            binding?.confirmButton?.text = "我已知晓"
            initJson()
            when (status) {
                PURCHASE_TYPE -> {
                    it.subtitleText.text = "买家须知"
                    it.contentText.text = "购买流程"
                    it.closeImage.setImageResource(R.drawable.icon_buy_notes)
                    it.hintText.text = "选择商品"
                    it.detailText.text = "购买商品"
                    it.footerText.text = "24h确认收货"
                    it.cancelText.text = "交易成功"
                    it.tipText.text = "买家须知"
                    it.titleText.text = "我已阅读买家须知"

                }
                SUPER_VALUE_TYPE -> {
                    it.subtitleText.text = "超值捡漏须知"
                    it.contentText.text = "购买流程"
                    it.closeImage.setImageResource(R.drawable.icon_super_value_notes)
                    it.hintText.text = "选择商品"
                    it.detailText.text = "购买商品"
                    it.footerText.text = "登录游戏"
                    it.cancelText.text = "接收角色"
                    it.tipText.text = "买家须知"
                    it.titleText.text = "我已阅读超值捡漏须知"
                    binding?.confirmButton?.text = "我已知晓"
                }
                RECYCLING_TYPE -> {
                    it.subtitleText.text = "回收须知"
                    it.contentText.text = "回收流程"
                    it.closeImage.setImageResource(R.drawable.icon_re_notes)
                    it.hintText.text = "选择小号"
                    it.detailText.text = "查看金额"
                    it.footerText.text = "申请回收"
                    it.cancelText.text = "获得平台币"
                    it.tipText.text = "回收须知"
                    it.titleText.text = "我已阅读回收须知"
                }
                TRANSACTION_TYPE -> {
                    it.subtitleText.text = "交易细则"
                    it.contentText.text = "出售流程"
                    it.closeImage.setImageResource(R.drawable.icon_account_notes)
                    it.hintText.text = "提交商品"
                    it.detailText.text = "审核冻结"
                    it.footerText.text = "买家购买、收货"
                    it.cancelText.text = "获得平台币"
                    it.tipText.text = "卖家须知"
                    it.titleText.text = "我已阅读交易细则"
                }
            }
        }
    }

    /**
     * The agreement row flips `isChecked`. Only the checked state enables the confirm button and
     * shows the selected icon, so a second tap disables confirm again.
     */
    private fun initClickListeners() {
        binding?.layoutTop?.setOnClickListener {
            isChecked = !isChecked
            if (isChecked) {//选中状态
                binding?.confirmButton?.isEnabled = true
                binding?.iconImage?.setImageResource(R.drawable.icon_pay_select)
            } else {//非选中状态
                binding?.confirmButton?.isEnabled = false
                binding?.iconImage?.setImageResource(R.drawable.icon_pay_unselect)
            }
        }
        binding?.confirmButton?.setOnClickListener {
            // Only the recycling and transaction flows record that the user has read the notes.
            // Purchase and super-value confirmations save nothing.
            when (status) {
                RECYCLING_TYPE -> {
                    Util.addCurrentUserHasShowNote(Util.RECYCLING)
                }
                TRANSACTION_TYPE -> {
                    Util.addCurrentUserHasShowNote(Util.TRANSACTION)
                }
            }
            dismiss()
            listener?.invoke()
        }
    }

    /**
     * The cast assumes the dialog was built with an `Activity` context. Back both dismisses the
     * dialog and finishes that host screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        mContext?.let {
            (it as Activity).finish()
        }
    }

    /**
     * Stores a JSON map under one prefs key, from note type to the user ids that have confirmed
     * that note.
     */
    object Util {
        const val RECYCLING = "recycling_new"
        const val TRANSACTION = "transaction_new"
        const val SUPERVALUE = "superValue_new"

        // key 为须知类型，value 为已阅读过该须知的用户 id 列表
        private class NotesMapTypeToken : TypeToken<Map<String, List<String>>>()

        /**
         * If nothing is stored, returns a fresh map with all three type keys mapped to empty
         * lists. If stored JSON fails to parse, returns an empty map with no keys.
         */
        private fun getRTMap(): MutableMap<String, MutableList<String>?> {
            val json = CopywritingPrefs.getString("is_show_recycling_transaction_description_new")
            return if (TextUtils.isEmpty(json)) {
                mutableMapOf(RECYCLING to mutableListOf(), TRANSACTION to mutableListOf(), SUPERVALUE to mutableListOf())
            } else {
                JsonUtils.fromJson<MutableMap<String, MutableList<String>?>>(
                    json,
                    NotesMapTypeToken().type
                ) ?: mutableMapOf()
            }
        }

        /**
         * Returns true only when the recycling list exists and lacks the current id. A missing key
         * gives `null == false`, which is false, and a missing user is compared as the string
         * "null".
         */
        fun isShowRecycleNote(): Boolean {
            return getRTMap().get(RECYCLING)?.contains(SystemUserCache.getSystemUserCache()?.id.toString()) == false
        }

        /**
         * Follows the same rule as `isShowRecycleNote`, but for the transaction key.
         */
        fun isShowTransactionNote(): Boolean {
            return getRTMap().get(TRANSACTION)?.contains(SystemUserCache.getSystemUserCache()?.id.toString()) == false
        }

        /**
         * Reads the map twice: `map` is what gets saved, and `list` comes from a second fresh
         * read. The id is appended only when that type already has a list.
         */
        fun addCurrentUserHasShowNote(type: String) {
            val map = getRTMap()
            val list = getRTMap().get(type)
            list?.add(SystemUserCache.getSystemUserCache()?.id.toString())
            // Writing `list` back into `map` is what carries the appended id into the saved JSON,
            // since `list` came from a different map instance.
            map.put(type, list)
            CopywritingPrefs.putString(
                "is_show_recycling_transaction_description_new",
                JsonHelper.companion.toJson(map)
            )
        }
    }
}
