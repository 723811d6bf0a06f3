/*
 * Shows a full-screen VIP customer-service dialog built from one CommonActivityInfo. The
 * constructor sets the content view, window size and modality, then initView fills the texts,
 * optionally shows a horizontal list of goods, and binds click handlers. Those handlers open QQ
 * links, copy contact ids to the clipboard or fire the reward callback. The dismiss listener
 * registered last passes each close on to the caller's dismiss callback.
 */
package app.dialog2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.btgame.R
import app.game.binding.DialogNewVipCustomerServiceBinding
import app.util.QqHelper
import app.util.clickThrottled
import app.download.okhttp.CommonUtils
import app.view.vip.VipCustomerServiceAdapter
import app.base.BamenAbsKtDialog

class NewVIPCustomerServiceDialog(
    context: Context,
    private val info: CommonActivityInfo,
    private val onRewardClickListener: () -> Unit,
    private val dismiss: () -> Unit,
) : BamenAbsKtDialog<DialogNewVipCustomerServiceBinding>(context) {

    /**
     * Created only when info.goods is non-empty; otherwise it stays null.
     */
    private var adapter: VipCustomerServiceAdapter? = null

    init {
        // The binding is nullable, so the content view is set only when the binding exists;
        // setLayout then makes the window fill the screen.
        binding?.root?.let { setContentView(it) }
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // With both flags off, touching outside or pressing back does not close the dialog, so it
        // closes only through its own buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
    }


    private fun initView() {
        binding?.nameText?.text = CommonUtils.INSTANCE.toSpanned(info.content)
        // Goods decide the layout. With goods, a horizontal list shows them. Without goods, the
        // list is hidden and the VIP header background and channel text are used instead.
        if (!ObjectUtils.isEmpty(info.goods)) {
            binding?.linkText?.text = context.getString(R.string.exclusive_customer_service_channel)
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding?.messageList?.layoutManager = linearLayoutManager
            adapter = VipCustomerServiceAdapter()
            adapter?.setList(info.goods)
            binding?.messageList?.adapter = adapter

        } else {
            binding?.messageList?.visibility = View.GONE
            binding?.logoIcon?.setBackgroundResource(R.drawable.ic_vip_customer_service_head_bg)
            binding?.linkText?.text = context.getString(R.string.exclusive_vip_customer_service_channel)
        }
        Log.w("initView", "info: ${Gson().toJson(info)}")
        // The reward text and the contact panel never show together. With contact info, the panel
        // shows and the reward text hides. Without it, the panel hides and the reward text keeps
        // its layout visibility.
        if (ObjectUtils.isEmpty(info.vipCustomerService)) {
            binding?.bottomLayout?.visibility = View.GONE
        } else {
            binding?.statusText?.visibility = View.GONE
            binding?.bottomLayout?.visibility = View.VISIBLE

        }
        binding?.actionText?.clickThrottled{
            val vipCustomerServiceInfo = info.vipCustomerService
            // qqType 1 adds the qq number and qqType 2 opens qqUrl. Any other value, or missing
            // contact info, opens nothing, but the dialog is still dismissed.
            if (vipCustomerServiceInfo?.qqType == 1) {
                QqHelper.addQq(context, vipCustomerServiceInfo.qq.toString())
            } else if (vipCustomerServiceInfo?.qqType == 2) {
                QqHelper.openQqUrl(context, vipCustomerServiceInfo.qqUrl)
            }
            this.dismiss()
        }

        binding?.noteText?.clickThrottled{
            val vipCustomerServiceInfo = info.vipCustomerService
            // wechatUrl is opened only for qqType 1.
            if (vipCustomerServiceInfo?.qqType == 1) QqHelper.openQqUrl(context, vipCustomerServiceInfo.wechatUrl)
            this.dismiss()
        }

        binding?.serviceIcon?.clickThrottled{
            this.dismiss()
        }

        binding?.timeText?.clickThrottled{
            // Copies the qq value as unlabeled plain text and confirms with a long toast; the
            // dialog stays open.
            val cm:ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val vipCustomerServiceInfo = info.vipCustomerService
            cm.setPrimaryClip(ClipData.newPlainText(null, vipCustomerServiceInfo?.qq))
            Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_LONG).show()
        }

        binding?.contentText?.clickThrottled{
            val cm:ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val vipCustomerServiceInfo = info.vipCustomerService
            cm.setPrimaryClip(ClipData.newPlainText(null, vipCustomerServiceInfo?.wechat))
            Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_LONG).show()
        }

        binding?.statusText?.clickThrottled{
            // The reward callback runs before the dialog is dismissed.
            onRewardClickListener()
            this.dismiss()
        }


        // Runs on every close path, so the caller's dismiss callback fires whenever the dialog
        // closes.
        setOnDismissListener {
            onDismiss(it)
        }
    }

    private fun onDismiss(di: DialogInterface) {
        dismiss.invoke()
    }

    override fun getLayoutId(): Int? = R.layout.dialog_new_vip_customer_service
}
