/*
 * Shows a dialog that lists gift codes under one header per completion date, and marks codes that
 * were already copied. Instances come from create, whose constructor sets up the window, inflates
 * the layout and calls initView. initView then feeds the rows built by transformData into the
 * adapter. A tap on a copy button reaches onItemChildClick, which puts the code on the clipboard,
 * marks the row and appends the code to the list stored through ConfigUtils. transformData reads
 * that same list back to decide which rows start out marked.
 */
package app.bridalia.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.util.ConfigUtils
import app.util.ToastHelper
import app.util.clickNoRepeat
import app.core.base.config.AppConfig
import com.torvenix.pellanix.mvp.ui.activity.bean.BridaLiaEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.BridaLiaSection
import app.reward.adapter.BridaLiaAdapter
import com.torvenix.pellanix.usercenter.R
import app.usercenter.binding.DialogBridaLiaBinding

/**
 * The constructor is private, so create is the only entry point. cdkList is read once during init,
 * so later changes to it do not reach the shown rows.
 */
class BridaLiaDialog private constructor(context: Context, canceledOnTouchOutside: Boolean, var cdkList: MutableList<BridaLiaEntity>) : Dialog(context),OnItemChildClickListener {
    var binding : DialogBridaLiaBinding ?= null
    var adapter : BridaLiaAdapter ?= null

    init {
        // A fully transparent background, so only the inflated layout's own background
        // shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android requires window features to be requested before content is set, which is why
        // this comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val mParams: WindowManager.LayoutParams? = window?.attributes
        mParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        // The attributes are assigned back so the window applies the full-width setting.
        window?.attributes = mParams
        // The view is inflated with no parent and is attached only through setContentView below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_gift_cdk, null, false)
        binding?.root?.let {
            setContentView(it)
        }
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        // This must run after the binding exists, because initView reaches views through it.
        initView()
    }

    private fun getCopyList() : MutableList<String?> {
        return ConfigUtils.getStringList("BridaLiaList", "ListSize", "userId")
    }

    private fun initView() {
        // Header rows and code rows use separate layouts.
        adapter = BridaLiaAdapter(R.layout.item_gift_cdk_content, R.layout.item_gift_cdk_head,transformData())
        // Only views registered here send their clicks to onItemChildClick.
        adapter?.addChildClickViewIds(R.id.tv_copy)
        binding?.cdkList?.layoutManager = LinearLayoutManager(context)
        binding?.cdkList?.adapter =adapter
        adapter?.setOnItemChildClickListener(this)

        // Tapping either the icon or the title closes the dialog.
        binding?.giftIcon?.let {
            it.clickNoRepeat {
                dismiss()
            }
        }

        binding?.titleText?.let {
            it.clickNoRepeat {
                dismiss()
            }
        }
    }


    /**
     * Builds a flat list of rows: a header, then one row per reward. For example, entities with 2
     * rewards and 0 rewards give header, code, code, header.
     */
    private fun transformData(): MutableList<BridaLiaSection> {
        val itemList : MutableList<BridaLiaSection> = ArrayList()
        for (index in cdkList.indices) {
                itemList.add(BridaLiaSection(true,cdkList[index].completeDate,false))
                // A null reward list counts as zero rewards, so that date shows only its header.
                for (index2 in 0 until (cdkList[index].reward?.size?: 0)) {
                    // If the stored list has no more than AppConfig.codeLowerI entries, every row
                    // starts unmarked.
                    if (getCopyList().size > AppConfig.codeLowerI) {
                        var cdkSection = BridaLiaSection(cdkList[index].reward?.get(index2),false)
                        // The scan does not stop at the first match; any matching stored code
                        // marks the row.
                        for (index3 in getCopyList()) {
                            if (TextUtils.equals(index3,cdkList[index].reward?.get(index2)?.giftCode)) {
                                cdkSection = BridaLiaSection(cdkList[index].reward?.get(index2),true)
                            }
                        }
                        itemList.add(cdkSection)
                    } else {
                      itemList.add(BridaLiaSection(cdkList[index].reward?.get(index2),false))
                    }
                }
        }
        return itemList
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast holds because the adapter is built only from BridaLiaSection items.
        val item = adapter.data[position] as BridaLiaSection

            when (view.id) {
                R.id.tv_copy -> {
                    //复制
                    val cmb: ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    cmb?.setPrimaryClip(ClipData.newPlainText("text", item.cdkItem?.giftCode))

                    ToastHelper.showToast(context.getString(R.string.gift_code_copy_success))

                    // The row is marked in memory first, so it updates at once without a rebuild.
                    item.flag = true
                    adapter.notifyDataSetChanged()

                    /**
                     * 本地缓存一份以便修改状态
                     */
                    val copyList : MutableList<String?> = getCopyList()
                    // Copying the same code again appends it again. transformData only checks
                    // whether a code is present, so the extra entries do not change the marks.
                    copyList.add(item.cdkItem?.giftCode)
                    ConfigUtils.putStringList("BridaLiaList", "ListSize", "userId", copyList)
                }
            }
    }

    companion object {
        fun create(context: Context, canceledOnTouchOutside: Boolean, cdkList: MutableList<BridaLiaEntity>) :BridaLiaDialog {
            return BridaLiaDialog(context, canceledOnTouchOutside,cdkList)
        }
    }
}
