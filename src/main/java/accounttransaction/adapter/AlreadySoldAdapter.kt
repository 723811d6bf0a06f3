/*
 * Binds sold-listing rows, choosing the status text, its colour, and which of the countdown,
 * receipt-note and amount blocks to show based on goodsStatus. For status 6 outside arbitration,
 * startCountDown starts a per-second timer. Each timer is registered in countDownMap under its
 * row's countdown view, so the next convert on that row cancels it before rebinding. End times
 * live in countdownEnds, keyed by item identity, so a rebind resumes from the time left instead of
 * restarting. The nested listener writes each tick into the holder it was created for.
 */
package accounttransaction.adapter

import android.os.CountDownTimer
import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.util.CountdownUtils
import app.util.CountdownUtils.CountdownListener
import app.util.ImageLoaderUtils
import app.util.MoneyFormatter
import java.util.IdentityHashMap

class AlreadySoldAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_already_sold), LoadMoreModule {

    /**
     * Maps the hash of a row's tv_countdown view to the timer ticking into that row; entries are
     * added only in startCountDown, and convert cancels and removes them before binding.
     */
    val countDownMap = SparseArray<CountDownTimer>()
    /**
     * Holds only the most recently started timer, since each startCountDown call overwrites it.
     */
    private var timer: CountDownTimer? = null
    /**
     * End time per item in elapsedRealtime milliseconds; IdentityHashMap keys by reference, so two
     * equal but distinct beans get separate countdowns, and a stored end time is never recomputed.
     */
    private val countdownEnds = IdentityHashMap<InAuditBean, Long>()

    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        // Cancelling first stops a timer left by the item previously bound to this reused row from
        // writing its ticks into the new item's views.
        val countdownKey = holder.getView<AppCompatTextView>(R.id.tv_countdown).hashCode()
        countDownMap.get(countdownKey)?.cancel()
        countDownMap.remove(countdownKey)
        // 重置所有相关视图为隐藏状态，避免复用问题
        holder.setGone(R.id.linear_countdown, true)
        holder.setGone(R.id.linear_received, true)
        holder.setGone(R.id.tv_confirm_receipt, true)
        holder.setGone(R.id.tv_countdown, true)

        // 根据不同状态显示相应内容
        when (item.goodsStatus) {
            6 -> {
                // 等待收货状态
                if (item.arbitrateState == AppConfig.ARBITRATE_STATE_IN_PROGRESS) { //仲裁中
                    holder.setText(R.id.tv_transaction_status, "仲裁中")
                } else {
                    holder.setText(R.id.tv_transaction_status, "待买家确认收货")
                }
                holder.setTextColor(
                    R.id.tv_transaction_status,
                    ContextCompat.getColor(context, R.color.color_FF9800)
                )

                holder.setText(R.id.tv_confirm_receipt, CommonUtils.INSTANCE.toSpanned(
                    context.getString(R.string.confirm_receipt_time, item.autoDeliveryHour)))
                holder.setText(R.id.tv_received_status, "预计到账:")
                holder.setText(R.id.tv_received_amount, item.realAmountStr)

                // The end time is kept per item, so rebinding the same item after scrolling
                // continues its countdown in the row it is now bound to.
                // residueTime is in seconds and is converted to milliseconds inside
                // startCountDown.
                val remaining = if (item.arbitrateState == AppConfig.ARBITRATE_STATE_IN_PROGRESS) {
                    // During arbitration the raw residueTime is passed on unchanged, because
                    // startCountDown only displays it once and starts no timer.
                    item.residueTime
                } else {
                    // Example: residueTime 90 first bound at elapsed 10,000 ms stores an end of
                    // 100,000; a rebind at 40,000 gives (100,000 - 40,000) / 1000 = 60 seconds,
                    // and any time past the end is clamped to 0.
                    val end = countdownEnds.getOrPut(item) { SystemClock.elapsedRealtime() + item.residueTime * 1000 }
                    ((end - SystemClock.elapsedRealtime()) / 1000).coerceAtLeast(0)
                }
                startCountDown(remaining, item.arbitrateState, holder)
                item.flag = true
                // 显示预计到账和倒计时信息
                holder.setVisible(R.id.linear_received, true)
                holder.setVisible(R.id.linear_countdown, true)
                holder.setVisible(R.id.tv_confirm_receipt, true)
            }

            // Status 3 and the else branch both show the completed text with the received amount;
            // the countdown views stay hidden from the reset above.
            3 -> {
                // 交易完成状态 - 显示实到账信息
                holder.setText(R.id.tv_transaction_status, "交易完成")
                holder.setTextColor(
                    R.id.tv_transaction_status,
                    ContextCompat.getColor(context, R.color.color_22A658)
                )

                holder.setVisible(R.id.linear_received, true)
                holder.setText(R.id.tv_received_status, "实到账:")
                holder.setText(R.id.tv_received_amount, item.realAmountStr)
            }

            7 -> {
                // 交易失败状态 - 显示失败原因
                holder.setText(R.id.tv_transaction_status, "交易失败")
                holder.setTextColor(
                    R.id.tv_transaction_status,
                    ContextCompat.getColor(context, R.color.color_FF3B30)
                )

                // For a failed trade the countdown container is reused to show handleReason in
                // tv_confirm_receipt, while tv_countdown itself stays gone.
                holder.setVisible(R.id.linear_countdown, true)
                holder.setText(
                    R.id.tv_confirm_receipt,
                    CommonUtils.INSTANCE.toSpanned(item.handleReason)
                )
                holder.setVisible(R.id.tv_confirm_receipt, true)
            }

            else -> {
                // 默认状态 - 显示实到账信息
                holder.setText(R.id.tv_transaction_status, "交易完成")
                holder.setTextColor(
                    R.id.tv_transaction_status,
                    ContextCompat.getColor(context, R.color.color_22A658)
                )

                holder.setVisible(R.id.linear_received, true)
                holder.setText(R.id.tv_received_status, "实到账：")
                holder.setText(R.id.tv_received_amount, item.realAmountStr)
            }
        }

        // 通用信息设置
        holder.setGone(R.id.tv_red_point, item.sellerReadStatus == 1)
        holder.setText(R.id.tv_commission, "手续费:${item.serviceChargeStr}元")
        holder.setText(R.id.showtime, item.createTime)
        holder.setText(R.id.tv_introduction, item.tradeTitle)
        holder.setText(R.id.tv_game_name, item.gameName)
        // amount is passed as cents and shown as an integer amount.
        holder.setText(R.id.price_number, MoneyFormatter.formatCentsAsInteger(item.amount))

        // 加载商品图片
        ImageLoaderUtils.loadUrlDimens(
            context,
            item.thumbnail,
            holder.getViewOrNull<View>(R.id.transaction_img) as ImageView,
            5,
            R.drawable.customer_agent
        )
        // The divider is hidden only under the last item in data.
        holder.setGone(R.id.line, getItemPosition(item) == data.size -1)
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown(
        residueTime: Long,
        arbitrateState: Int,
        holder: BaseViewHolder
    ) {
        // In arbitration the remaining time is shown as fixed text and no timer is created, so
        // nothing is added to countDownMap.
        if(arbitrateState == AppConfig.ARBITRATE_STATE_IN_PROGRESS){ //仲裁中
            holder.setText(R.id.tv_countdown, "倒计时 " + CountdownUtils.formatDuration(residueTime * 1000))
            holder.setVisible(R.id.tv_countdown, true)
        }else{
            // The timer takes milliseconds; its listener makes tv_countdown visible on the first
            // tick, since convert has just hidden it.
            timer = CountdownUtils.createSecondCountdown(
                residueTime * 1000,
                CountDownListener(holder)
            )
            timer?.start()
            // This key must equal the one computed in convert (the hash of the same tv_countdown
            // view), so a later bind of this row finds and cancels this timer.
            countDownMap.put(holder.getView<AppCompatTextView>(R.id.tv_countdown).hashCode(),timer)
        }
    }

    /**
     * Keeps a reference to one holder; its countdown view is shown on every tick and hidden when
     * the countdown finishes.
     */
    class CountDownListener(private val holder: BaseViewHolder) : CountdownListener {
        override fun onTick(text: String?, millisUntilFinished: Long) {
            holder.setText(R.id.tv_countdown, "倒计时 $text")
            holder.setVisible(R.id.tv_countdown, true)
        }

        override fun onFinish() {
            holder.setGone(R.id.tv_countdown, true)
        }
    }


}
