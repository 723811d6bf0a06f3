/*
 * Holds the filter and sort state for a paged game list and turns it into repository requests.
 * Choice dialogs change the sort field, game status or recycle option, clear the keyword and
 * refresh. Search checks the keyword and then refreshes. loadRequest reads these fields each time
 * it runs, so a change must be made before refresh is called. It picks myGameList or searchGame,
 * and the result passes through GameListEmitter, which filters it with filterList according to
 * wantSell.
 */
package accounttransaction.viewmodel

import accounttransaction.http.AccountTransactionRepo
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.base.vm.PageLoadViewModel
import app.util.AppInfo
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.pellanix.accounttransaction.R
import accounttransaction.dialog.ChoiceDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import purchase.dialog.AlreadyPurchasedDialog
import java.util.regex.Pattern

/**
 * Paging, page and refresh come from PageLoadViewModel; this class supplies the request through
 * loadRequest.
 */
open class GameSellViewModel : PageLoadViewModel<GameEntity?>() {
    protected val repo: AccountTransactionRepo = AccountTransactionRepo.getInstance()

    // 出售小号
    var wantSell: Boolean = false
        set(wantSell) {
            // Turning selling off forces showAll to true. Turning it on leaves showAll unchanged
            // and hides the recovery filter, because loadRequest omits recycle while selling.
            if (!wantSell) showAll = true
            field = wantSell
            recoveryValueIsShow.set(
                if (wantSell)
                    View.GONE
                else
                    View.VISIBLE
            )
        }

    /*添加游戏的弹窗选择*/
    private val gameChoices: Array<String>? = context.resources?.getStringArray(R.array.add_game_choice)

    // 游戏状态数组
    private val gameStatusChoices: Array<String>? =
        context.resources?.getStringArray(R.array.add_game_status_choice)

    // 回收数组
    private val recoveryChoices: Array<String>? =
        context.resources?.getStringArray(R.array.add_recovery_choice)

    /**
     * Indexes into gameChoices; picking the entry already selected does nothing.
     */
    private var sortSelect: Int = 0                 //当前选择了哪个排序方式

    private var gameStatusSelect: Int = 0   // 当前选择了哪个游戏状态排序方式

    private var recoverySelect: Int = 0     //当前选择了哪个回收方式

    var showAll: Boolean = false    //是否显示全部

    /**
     * Starts hidden and only becomes visible through the wantSell setter.
     */
    var recoveryValueIsShow: ObservableInt = ObservableInt(View.GONE)

    /**
     * 当前排序方式
     */
    val gameChoiceText: ObservableField<String?> =
        ObservableField(if (gameChoices == null) null else gameChoices[0])

    /**
     * Starts at the first status label, or null when the resources could not be read.
     */
    val gameStatusText: ObservableField<String?> =
        ObservableField(if (gameStatusChoices == null) null else gameStatusChoices[0])

    val recoveryValueText: ObservableField<String?> =
        ObservableField(if (recoveryChoices == null) null else recoveryChoices[0])

    /**
     * 搜索框里的关键词
     */
    var keyword: MutableLiveData<String> = MutableLiveData()

    /*排序规则*/
    var sortField: String = "tgu.last_login_time"        //排序字段
    /**
     * The default of 2 is the value that status index 0 selects, so the first label and the first
     * request agree.
     */
    var gameStatus: Int = 2 //游戏状态

    /*（回收）*/
    var recycle = 1                          //（0：不回收 1：全部回收）
    /**
     * search refuses any keyword that contains a match for this pattern, before any request is
     * made.
     */
    private val emojiPattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or
                Pattern.CASE_INSENSITIVE
    )

    fun clickSearch(view: View) {
        // Spaces are stripped only for this check. A keyword made only of spaces is rejected, but
        // search later sends the value untrimmed.
        if (TextUtils.isEmpty(keyword.value?.replace(" ", ""))) {
            ToastHelper.showSingleToast(
                view.context,
                context.getString(R.string.str_please_enter_keyword)
            )
            return
        }
        search()
    }

    /**
     * 游戏状态
     *
     * @param view
     */
    fun clickGameStatus(view: View) {
        ChoiceDialog.show(
            view,
            view.context,
            gameStatusChoices ?: emptyArray(),
            gameStatusSelect
        ) showChoiceDialog@{ index ->
            val integer = index ?: return@showChoiceDialog
            val lastSelect: Int = gameStatusSelect
            //这里为了通用性，只要相等，均不做处理。
            if (lastSelect == integer) {
                return@showChoiceDialog
            }
            // The keyword is cleared here because loadRequest sends gameStatus only when the
            // keyword is empty, so this refresh goes through myGameList.
            gameStatusSelect = integer
            gameStatusText.set(gameStatusChoices?.get(integer))
            //切换排序方式，清空输入框的搜索条件
            keyword.setValue("")
            // 我在售 = 0 已上架 ； 以下架 = 1 已下架 ，  我已售 = 2 已出售
            if (integer == 0) {
                // Dialog indexes translate to server values as 0→2, 1→0 and 2→1; for example,
                // choosing the second entry sends gameStatus 0.
                this@GameSellViewModel.gameStatus = 2
            } else if (integer == 1) {
                this@GameSellViewModel.gameStatus = 0
            } else if (integer == 2) {
                this@GameSellViewModel.gameStatus = 1
            }
            //调用刷新接口
            refresh()
        }
    }

    /**
     * 回收
     *
     * @param view
     */
    fun clickRecoveryValue(view: View) {
        ChoiceDialog.show(
            view,
            view.context,
            recoveryChoices ?: emptyArray(),
            recoverySelect
        ) showChoiceDialog@{ index ->
            val integer = index ?: return@showChoiceDialog
            val lastSelect: Int = recoverySelect
            //这里为了通用性，只要相等，均不做处理。
            if (lastSelect == integer) return@showChoiceDialog
            // recycle is sent only when wantSell is false, so changing it while selling refreshes
            // the list with no effect on the request.
            recoverySelect = integer
            recoveryValueText.set(recoveryChoices?.get(integer))
            //切换排序方式，清空输入框的搜索条件
            keyword.value = ""
            // 全部回收 = 0； 不回收 = 1；
            if (integer == 0) {
                // For example, the first entry sends recycle 1 and the second sends 0.
                recycle = 1
            } else if (integer == 1) {
                recycle = 0
            }
            //调用刷新接口
            refresh()
        }
    }

    /**
     * 搜索
     */
    fun search() {
        // 是否包含emoji
        if (!TextUtils.isEmpty(keyword.getValue())) {
            // A null keyword falls back to an empty string, which cannot match.
            val m = emojiPattern.matcher(keyword.getValue() ?: "")
            if (m.find()) {
                ToastHelper.showSingleResToast(context, R.string.emoji_is_search)
                return
            }
        }

        refresh()
    }


    fun filterList(list: MutableList<GameEntity?>?): MutableList<GameEntity?> {
        val tempList: MutableList<GameEntity?> = ArrayList()
        // A null list gives an empty result, not an exception.
        for (i in 0 until (list?.size ?: 0)) {
            // In selling mode only entries with state 2 and showHide 1 are kept; otherwise an
            // entry is kept unless its bindGameId is 0. Null entries are dropped in both modes
            // because the let block skips them.
            if (wantSell) {
                if (list?.get(i)?.state == 2 && list[i]?.showHide == 1) {
                    list[i]?.let { tempList.add(it) }
                }
            } else {
                if (list?.get(i)?.bindGameId != 0L) {
                    list?.get(i)?.let { tempList.add(it) }
                }
            }
        }
        return tempList
    }

    /**
     * 清除输入框
     */
    fun clearKeyword(view: View) {
        keyword.setValue("")
    }


    /**
     * 点击排序
     */
    fun clickSort(view: View, isTrumpet: Boolean?) {
        // Both dialog calls share this callback. A null result or the current index leaves the
        // state alone; otherwise index 0 sorts by last login time and 1 by total recharge.
        val callback = ChoiceDialog.OnChoiceListener { integer: Int? ->
            if (integer == null) {
                return@OnChoiceListener
            }
            val lastSelect = sortSelect

            //这里为了通用性，只要相等，均不做处理。
            if (lastSelect == integer) {
                return@OnChoiceListener
            }
            sortSelect = integer
            gameChoiceText.set(gameChoices?.get(integer))
            //切换排序方式，清空输入框的搜索条件
            keyword.value = ""
            // 最近登录 = 0； 累计充值 = 1；
            if (integer == 0) {
                sortField = "tgu.last_login_time"
            } else if (integer == 1) {
                sortField = "tgu.total_recharge"
            }
            //调用刷新接口
            refresh()
        }
        if (isTrumpet == true) {
            ChoiceDialog.show(
                view,
                view.context,
                gameChoices ?: emptyArray(),
                sortSelect,
                callback
            )
        } else {
            ChoiceDialog.show(view, view.context, gameChoices ?: emptyArray(), sortSelect, callback)
        }
    }

    /**
     * Each page asks for 10 items, with the page number taken from PageLoadViewModel.
     */
    override suspend fun loadRequest(): Flow<MutableList<GameEntity?>?> {
        val map: MutableMap<String, Any> = RequestParams.commonParams(
            context,
        )
        map.put("pageNum", page)
        map.put("pageSize", 10)
        map.put("showAll", showAll)
        // With an empty keyword the request carries a descending sort, the status and, outside
        // selling mode, recycle. With a keyword, searchGame gets only the common params, the
        // paging values, showAll and searchKeyword.
        val orgState: Flow<List<GameEntity?>?> =
            if (TextUtils.isEmpty(keyword.getValue())) {
                /*出售小号时不需要回收状态*/
                map.put("sortList[0].field", sortField)
                map.put("sortList[0].orderBy", "desc")
                map.put("gameStatus", gameStatus)
                if (!wantSell) {
                    map.put("recycle", recycle)
                }
                /*我的小号*/
                repo.myGameList(map)
            } else {
                map.put("searchKeyword", keyword.getValue() ?: "")
                repo.searchGame(map)
            }

        // The wrapped flow collects orgState only when the caller collects it. filterList
        // therefore reads wantSell at emission time, not when loadRequest is called.
        return flow<MutableList<GameEntity?>?> {
            orgState.collect(
                GameListEmitter<Any?>(
                    this,
                    this@GameSellViewModel,
                ),
            )
        }

    }

    /*提交提示*/
    fun showTrumpetReminder(view: View) {
        // The message depends on wantSell; the text for the non-selling case is filled in with the
        // app name.
        AlreadyPurchasedDialog.create(view.context)
            .setIconVisible(false)
            .setTitle(view.context.getString(R.string.warm_prompt))
            .setMessage(
                if (wantSell) view.context.getString(R.string.at_reminder) else
                    view.context.getString(
                        R.string.at_trumap_reminder,
                        AppInfo.getAppName(view.context)
                    )
            )
            .setButtonText(context.getString(R.string.str_i_know))
            .show()
    }
}
