/*
 * Backs a paged treasure list. loadRequest sends the current page, plus a type parameter when the
 * second filter is chosen, to the transaction API. A choice dialog switches that filter and
 * refreshes the list. A set of unopened goods ids is sent separately, and the new treasure data it
 * returns is published through newTreasureData, which the refresh click clears.
 */
package accounttransaction.viewmodel

import android.os.Bundle
import android.view.View
import accounttransaction.detail.TreasureHeaderModel
import accounttransaction.dialog.ChoiceDialog
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.core.base.config.AppConfig
import app.util.ArouterUtils
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.NewTreasureBean
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import com.torvenix.pellanix.accounttransaction.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TreasureListViewModel : BaseListViewModel<TakeTreasureBean>() {
    private var mType = 1 // 1默认；为2时请求带上type参数
    /**
     * Index into selectAttr of the active choice; compared against the dialog result so picking
     * the same option again does nothing.
     */
    private var choiceSelect = 0
    val tvType: ObservableField<String> = ObservableField(context.getString(R.string.new_take_treasure_str))
    val treasureHeaderModel = TreasureHeaderModel()
    private val selectAttr: Array<String> = res.getStringArray(R.array.treasure_str_choice)
    val newTreasureData: MutableLiveData<NewTreasureBean?> = MutableLiveData()

    override suspend fun loadRequest() = RequestParams.getCommonParams(context).run {
        put("pageNum", page.toString())
        if (mType == 2) {
            put("type", mType.toString())
        }
        transactionApi.getTreasureList(this)
    }

    /**
     * 切换数据类型
     */
    fun listByTypeClick(view: View) {
        ChoiceDialog.show(view, view.context, selectAttr, choiceSelect) { integer ->
            if (integer != null && choiceSelect != integer) {
                choiceSelect = integer
                tvType.set(selectAttr[integer])
                // Index 0 maps to mType 1 and index 1 to mType 2; any other index keeps mType but
                // still updates the label and refreshes.
                if (integer == 0) {
                    mType = 1
                } else if (integer == 1) {
                    mType = 2
                }
                refresh()
            }
        }
    }

    /**
     * 查看夺宝规则
     * @param view View
     */
    fun showTreasureRuleClick(view: View) {
        val bundle = Bundle()
        bundle.putString("url", AppConfig.snatchTreasureRuleUrl)
        bundle.putString("title", "夺宝规则")
        ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")
    }

    /**
     * 夺宝列表在用户未开奖的时候需要同步刷新列表
     * @param unOpenTreasureList Set<Long>
     */
    fun unOpenTreasureList(unOpenTreasureList: Set<Long>) {
        viewModelScope.launch {
            val map: MutableMap<String, Any> = RequestParams.getObjectParams(BaseApplication.getContext())
            // For example, the set {12, 34} prints as "[12, 34]"; removing brackets and whitespace
            // gives "12,34".
            map["goodsIds"] = if (unOpenTreasureList.isEmpty()) "" else unOpenTreasureList.toString()
                .replace(Regex("\\[|]"), "").replace("\\s".toRegex(), "")
            // Failures are only printed, so newTreasureData keeps its previous value.
            transactionApi.getNewTreasureData(map).catch {
                it.printStackTrace()
            }.collect {
                newTreasureData.value = it
            }
        }
    }

    /**
     * 清空开奖数据并刷新全部数据
     * @param view View
     */
    fun clickRefreshTreasureList(view: View) {
        // Cleared before refresh so observers stop showing the draw data from the previous load.
        newTreasureData.value = null
        refresh()
    }
}
