/*
 * Exposes the app-detail screen's server calls to the UI. Each public method starts a coroutine in
 * viewModelScope, which is cancelled when the ViewModel is cleared, and collects one flow from
 * AppRepo. Results are posted to a MutableLiveData field or shown as a toast. Failures go to
 * handleError, become a toast, or are dropped. noticeUnreadList is the one chained call: once its
 * data arrives it calls setMsgReadIdState.
 */
package app.appdetails.comment

import android.app.Application
import android.widget.Toast
import app.ui.util.RequestParams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.repo.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class AppDetailViewModel : BaseViewModel() {
    /**
     * The application context, so toasts and request parameters never hold a reference to an
     * Activity.
     */
    val context: Application = BaseApplication.baseApplication
    val gameInfo = MutableLiveData<GameInfoEntity>()  //游戏详情
    val shareInfo = MutableLiveData<ShareInfoEntity?>()  // 分享详情
    val collectStatus = MutableLiveData<Boolean>()  // 收藏状态 true 取消收藏 false 收藏
    val appointment = MutableLiveData<Unit>() //预约 任意值
    val appointmentWeixin = MutableLiveData<Boolean>()
    val commonActivityInfo = MutableLiveData<CommonActivityInfo?>()
    /**
     * The repository is built the first time any method uses it.
     */
    internal val repo by lazy { AppRepo() }
    val cloudGameTime = MutableLiveData<CloudGameTimeEntity?>() //用户云游戏时长

    /**
     * 取消新游戏预约
     */
    fun cancelNewGameAppointment(map: Map<String, Any>) {
        viewModelScope.launch {
            // Cancelling and booking both post the same Unit, so observers learn only that a call
            // succeeded, not which one.
            repo.getNewGameAppointmentCancel(map).catch {
                handleError(it)
            }.collect {
                appointment.value = Unit
            }
        }
    }


    /**
     * 新游戏预约
     */
    fun getNewGameAppointment(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getNewGameAppointment(map).catch {
                handleError(it)
            }.collect {
                appointment.value = Unit
            }
        }
    }



    /**
     * 获取游戏详情（新）
     *
     * @param infoParams
     */
    fun getAppInfo(infoParams: Map<String, String>, peripheralParams: Map<String, String>) {
        viewModelScope.launch {
            // The repo fills one entity from both requests (the game, then its activities);
            // observers get it once, after both have returned.
            repo.getAppInfo(infoParams, peripheralParams).catch {
                handleError(it)
            }.collect {
                // A null result is replaced with an empty GameInfoEntity, so gameInfo never holds
                // null.
                gameInfo.value = it ?: GameInfoEntity()
            }
        }
    }

    /**
     * 检测更新
     *
     * @param map
     */
    fun checkForUpdates(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Both errors and results are ignored, so callers get no update outcome from here.
            repo.checkForUpdates(map).catch {
            }.collect {
            }
        }
    }

    /**
     * 添加游戏收藏记录
     *
     * @param map
     */
    fun collect(map: Map<String, String>) {
        viewModelScope.launch {
            // A failure only shows a toast and never reaches handleError.
            repo.collect(map).catch {
                showMessage("收藏失败")
            }.collect {
                showMessage("收藏成功")
                // orEmpty turns a null result into its empty value before it is passed to
                // CollectSuccess.
                CollectSuccess(this@AppDetailViewModel).emit(it.orEmpty())
            }
        }
    }

    /**
     * 取消游戏收藏记录
     *
     * @param map
     */
    fun cancelCollect(map: Map<String, String>) {
        viewModelScope.launch {
            // As in collect, a failure only shows a toast, and success passes the result, never
            // null, to CancelCollectSuccess.
            repo.cancelCollect(map).catch {
                showMessage("取消失败")
            }.collect {
                showMessage("取消成功")
                CancelCollectSuccess(this@AppDetailViewModel).emit(it.orEmpty())
            }
        }
    }

    /**
     * 行为上报
     */
    fun reportBehavior(appId: Int, behavior: String) {
        viewModelScope.launch {
            // The shared request parameters are taken from RequestParams, then appId and behavior
            // are added. Any failure is dropped without notice.
            repo.reportBehavior(
                RequestParams.getObjectParams(context).also {
                    it["appId"] = appId
                    it["behavior"] = behavior
                }
            ).catch {
            }.collect {
            }
        }
    }


    /**
     * 获取分享信息
     *
     * @param map
     */
    fun getShareInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getShareInfo(map).catch {
                handleError(it)
            }.collect {
                shareInfo.value = it
            }
        }
    }

    /**
     * 根据appid 获取客服公众号信息
     */
    fun getWechatOfficial(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getWechatOfficial(map).catch {
                handleError(it)
            }.collect {
                // Posts whether the user follows the official account.
                appointmentWeixin.value = it?.officialState == 1
            }
        }
    }

    /**
     * 通知id
     */
    fun noticeUnreadList(map: MutableMap<String, String>) {
        viewModelScope.launch {
            // Errors are dropped, so a failed lookup marks nothing as read.
            repo.vipCustomerInfo(map).catch {
            }.collect {
                // The list is created with size 0, so the -1 initializer never runs and the list
                // holds only the one id added next.
                val inboxId = MutableList<Int>(0) { -1 }
                inboxId.add(it!!.id)
                // This local map shadows the parameter and sends the id list under "inbox_id".
                val map = mutableMapOf<String, Any>("inbox_id" to inboxId)
                setMsgReadIdState(map)
            }
        }
    }

    private fun showMessage(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * 阅读状态
     */
    fun setMsgReadIdState(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Errors go to handleError. A successful result is discarded.
            repo.setMsgReadIdState(map).catch {
                handleError(it)
            }.collect {
            }
        }
    }
}
