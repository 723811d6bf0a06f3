/*
 * Shows a list of treasure entries as a footer under another adapter's RecyclerView, and removes
 * it again. The gameId attach starts a coroutine that fetches the list for that game. A non-empty
 * result goes to the list attach, which builds the footer view once and then reuses it. An empty
 * result detaches the footer. The job field lets release cancel the fetch, and removeClosed edits
 * the same footer adapter.
 */
package app.accounttransaction.notes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import accounttransaction.adapter.TakeTreasureAdapter
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.view.ITreasureGuideView
import accounttransaction.http.AccountTransactionRepo
import app.home.model.EmptyBeanC
import app.util.ArouterUtils
import app.ui.util.RequestParams
import app.util.clickNoRepeat
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus

class TreasureGuideAttachView(private val context: Context?) : ITreasureGuideView {

    /**
     * Holds the latest fetch launched by the gameId attach, so that release can cancel it.
     */
    private var job: Job? = null
    private var treasureFooterView: View? = null
    private var mTreasureAdapter: TakeTreasureAdapter? = null

    override fun release() {
        job?.cancel()
    }

    /**
     * Inflates the footer only while it is still null and a context exists. With a null context
     * nothing is built, and attach then adds no footer.
     */
    private fun initTreasureFooterView() {
        if (treasureFooterView == null && context != null) {
            treasureFooterView = LayoutInflater.from(context)
                .inflate(R.layout.view_attach_transaction_treasure_footer_list, null)
            val goTreasurePage = treasureFooterView!!.findViewById<TextView>(R.id.tv_go_treasure_page)
            goTreasurePage.clickNoRepeat(1000L) {
                // The sticky post keeps the EmptyBeanC event, so a subscriber that registers after
                // the navigation still receives it.
                ArouterUtils.navigateTo("/app/MainActivity")
                EventBus.getDefault().postSticky(EmptyBeanC())
            }
            val rvTreasureList = treasureFooterView!!.findViewById<RecyclerView>(R.id.rv_treasure_list)
            if (mTreasureAdapter == null) {
                mTreasureAdapter = TakeTreasureAdapter()
            }
            rvTreasureList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rvTreasureList.adapter = mTreasureAdapter
        }
    }

    fun attach(mAdapter: BaseQuickAdapter<*, *>, lists: List<TakeTreasureBean>?) {
        // Shows the footer with the given list after a short delay
        mAdapter.recyclerView.postDelayed({
            initTreasureFooterView()
            if (treasureFooterView != null && mTreasureAdapter != null) {
                treasureFooterView?.also {
                    mAdapter.setFooterView(it)
                }
                mTreasureAdapter?.also { d ->
                    d.setNewInstance(lists?.toMutableList())
                }
            }
        }, 500)
    }

    override fun attach(mAdapter: BaseQuickAdapter<*, *>, gameId: String) {
        job = GlobalScope.launch {
            // Starts from the shared request parameters and adds gameId.
            val map = RequestParams.getObjectParams(context).apply {
                put("gameId", gameId)
            }
            AccountTransactionRepo.getInstance()
                .listTreasureByGame(map)
                .catch {
                    // 在此捕获异常
                }
                .collect { list ->
                    if ((list?.size?:0)>0){
                        // A null list counts as size 0, so it takes the detach branch.
                        attach(mAdapter,list)
                    }else{
                        // A null or empty result removes any footer added by an earlier call, on
                        // the main thread since this collector runs on a background dispatcher.
                        withContext(Dispatchers.Main) { detach(mAdapter) }
                    }
                }
        }
    }


    /**
     * Does nothing until a footer has been inflated.
     */
    override fun detach(mAdapter: BaseQuickAdapter<*, *>) {
        treasureFooterView?.also {
            mAdapter.removeFooterView(it)
        }
    }

    // Removes the first entry with the given goods number from the footer list
    @Throws(InterruptedException::class)
    override fun removeClosed(goodNo: String) {
        runBlocking {
            // runBlocking stops at the first match, so the list is never walked after an index
            // shift. For example, data [A, B, A] with goodNo A removes only index 0.
            mTreasureAdapter?.data?.forEachIndexed { index, takeTreasureBean ->
                if (takeTreasureBean.goodsNo == goodNo){
                    mTreasureAdapter?.removeAt(index)
                    return@runBlocking
                }
            }
        }
    }

}
