package app.base2

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseApplication
import app.util.AntiAddictionUtils
import app.util.ConfigUtils
import app.util.ToastHelper
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.CommentLimitInfo
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.CommentRewardBean
import com.torvenix.pellanix.valrito.bean.ReceiveAmountInfo
import kotlinx.coroutines.flow.FlowCollector

class MainViewModel {

    private class ErrorInfoErrorHandler(private val `this$0`: MainViewModel) :
        ErrorHandler<SystemAbnormalityEntity> {
        override suspend fun invoke(collector: FlowCollector<SystemAbnormalityEntity?>, throwable: Throwable) {
            // Only reports the error and emits nothing, so the observed value keeps whatever it
            // held before.
            `this$0`.reportError(throwable)
        }
    }
    /**
     * Gson needs this subclass to keep the Map<String, String> type argument at runtime, because
     * generics are erased.
     */
    private class StringMapTypeToken : TypeToken<Map<String, String>>()
    private class ErrorInfoCollector(private val observableString: MutableLiveData<SystemAbnormalityEntity?>) :
        FlowCollector<SystemAbnormalityEntity?> {
        override suspend fun emit(value: SystemAbnormalityEntity?) {
            observableString.value = value
        }

    }

    private class CheckAppVersionErrorHandler(private val `this$0`: MainViewModel) :
        ErrorHandler<UpdateVersion> {
        override suspend fun invoke(collector: FlowCollector<UpdateVersion?>, throwable: Throwable) {
            `this$0`.reportError(throwable)
            // On failure checkVer still receives a value, so its observers always hear back once
            // the check ends, not only on success.
            `this$0`.checkVer.value = UpdateVersion(false)
        }
    }
    private class CheckAppVersionCollector(private val `this$0`: MainViewModel
                                           ) : FlowCollector<UpdateVersion> {
        override suspend fun emit(value: UpdateVersion) {
            // Set before publishing, so observers can tell this result from the one the error
            // handler posts.
            value.requestSuccess = true
            // The list entry is added before checkVer changes, so an observer reacting to checkVer
            // already finds it.
            `this$0`.getDialogInfoList().add(6)
            `this$0`.checkVer.value = value
        }

    }

    private class CheckReceiveErrorHandler(private val receiveStatus: MutableLiveData<BmReceiveStatus?>) :
        ErrorHandler<BmReceiveStatus> {
        override suspend fun invoke(collector: FlowCollector<BmReceiveStatus?>, throwable: Throwable) {
            throwable.printStackTrace()
            // Posts null instead of keeping the last status, so a failed check never shows stale
            // data.
            receiveStatus.value = null
        }
    }

    private class CheckReceiveCollector(private val receiveStatus: MutableLiveData<BmReceiveStatus?>) :
        FlowCollector<BmReceiveStatus?> {
        override suspend fun emit(value: BmReceiveStatus?) {
            receiveStatus.value = value
        }

    }


    private class AccumulateReceiveErrorHandler(private val `this$0`: MainViewModel) :
        ErrorHandler<ReceiveAmountInfo> {
        override suspend fun invoke(collector: FlowCollector<ReceiveAmountInfo?>, throwable: Throwable) {
           `this$0`.logError(throwable)
        }
    }

    private object AccumulateReceiveCollector : FlowCollector<ReceiveAmountInfo?> {
        override suspend fun emit(value: ReceiveAmountInfo?) {
            // A null result shows no toast.
            if(value != null) {
                //领取成功，+$amount八门豆
                ToastHelper.showSingleToast(
                    BaseApplication.appContext,
                       "领取成功，+ ${value.amount}八门豆" )
            }
        }
    }

    private class AccumulatePopUpErrorHandler() :
        ErrorHandler<CommentRewardBean> {
        override suspend fun invoke(collector: FlowCollector<CommentRewardBean?>, throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private inner class AccumulatePopUpCollector() : FlowCollector<CommentRewardBean?> {
        override suspend fun emit(value: CommentRewardBean?) {
            this@MainViewModel.setCommentRewardBean(value)
            // The bean is stored first, so whatever reads the list entry can already get it.
            this@MainViewModel.getDialogInfoList().add(1)
        }

    }

    private object VersionUpdateReportCollector: FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            //上报成功
            Log.i("Better.Tan", "上报成功")
        }
    }

    /**
     * 版本更新上报 错误
     */
    private  class VersionUpdateReportErrorHandler(): ErrorHandler<String> {
        override suspend fun invoke(collector: FlowCollector<String?>, throwable: Throwable) {
            //请求失败
            throwable.printStackTrace()
            // Only ApiException carries errorMsg; other failures are only printed.
            if (throwable is ApiException) {
                if (!TextUtils.isEmpty(throwable.errorMsg)) {
                    Log.i("Better.Tan", "上报失败:" + throwable.errorMsg)
                }
            }
        }
    }

    /**
     * 获取独立游戏防沉迷 错误
     */
    private class AntiAddictionSwitchErrorHandler() : ErrorHandler<AntiAddictionBean> {
        override suspend fun invoke(collector: FlowCollector<AntiAddictionBean?>, throwable: Throwable) {
            throwable.printStackTrace()
            // On failure, the switch is turned off and the task state cleared, the same as the
            // null-response branch.
            ConfigUtils.saveBoolean("stand_alone_game_anti_addiction_switch", false)
            ConfigUtils.saveString("stand_alone_game_anti_addiction_switch_task_state", "")
        }

    }

    /**
     * 获取独立游戏防沉迷
     */
    private inner class AntiAddictionSwitchCollector() : FlowCollector<AntiAddictionBean?> {
        override suspend fun emit(value: AntiAddictionBean?) {
            val antiAddictionBean = value
            if (antiAddictionBean != null) {
                // Copied before saving, so the stored info carries modStartSwitch under both
                // fields.
                antiAddictionBean.gameDownloadSwitch = antiAddictionBean.modStartSwitch
                AntiAddictionUtils.saveAntiAddictionInfo(antiAddictionBean)
                Log.i(
                    "Better.Tan",
                    "downloadLocationSwitch=" + antiAddictionBean.downloadLocationSwitch + ", modStartSwitch="
                            + antiAddictionBean.modStartSwitch + "#" + antiAddictionBean.countdownSwitch + "#" + antiAddictionBean.countdown
                            + ", task_state=" + antiAddictionBean.taskState + ", bmdCount=" + antiAddictionBean.bmdCount
                )
                //独立游戏防沉迷 开关
                if (!TextUtils.isEmpty(antiAddictionBean.downloadLocationSwitch) && "on" == antiAddictionBean.downloadLocationSwitch) {
                    // Only the exact value "on" turns the switch on; null, empty or any other
                    // value saves false.
                    ConfigUtils.saveBoolean("stand_alone_game_anti_addiction_switch", true)
                } else {
                    ConfigUtils.saveBoolean("stand_alone_game_anti_addiction_switch", false)
                }
                //独立游戏防沉迷 文案
                if (!TextUtils.isEmpty(antiAddictionBean.content)) {
                    ConfigUtils.saveString("anti_addiction_copywriting", antiAddictionBean.content)
                } else {
                    // Empty content is written as "" so text from an earlier response does not
                    // stay behind.
                    ConfigUtils.saveString("anti_addiction_copywriting", "")
                }
                //独立游戏防沉迷 状态
                ConfigUtils.saveString(
                    "stand_alone_game_anti_addiction_switch_task_state",
                    antiAddictionBean.taskState.toString()
                )
                //独立游戏防沉迷 八门豆
                ConfigUtils.saveString(
                    "stand_alone_game_anti_addiction_switch_bmd_count",
                    antiAddictionBean.bmdCount.toString()
                )
            } else {
                // A null response resets the same keys as a failure and also clears the saved
                // anti-addiction info.
                ConfigUtils.saveBoolean("stand_alone_game_anti_addiction_switch", false)
                ConfigUtils.saveString("stand_alone_game_anti_addiction_switch_task_state", "")
                //清空
                AntiAddictionUtils.saveAntiAddictionInfo(null)
            }
            // Fires after every save in both branches, so observers read settled config.
            getDoneSignal().value=Unit
        }
    }



    /**
     * 获取评论间隔时间限制
     */
    object CommentLimitCollector:FlowCollector<CommentLimitInfo?> {
        override suspend fun emit(value: CommentLimitInfo?) {
            val beanCommentLimitInfo = value
            // A null response or a null field is passed on as the stored value rather than
            // skipped.
            ConfigUtils.saveString(
                "comment_authority_list",
                beanCommentLimitInfo?.comment_authority_list
            )

        }

    }

    /**
     * 获取评论间隔时间限制 错误
     */
    private class CommentLimitErrorHandler(private val `this$0`: MainViewModel) :
        ErrorHandler<CommentLimitInfo> {
        override suspend fun invoke(collector: FlowCollector<CommentLimitInfo?>, throwable: Throwable) {
            `this$0`.logError(throwable)
        }
    }


}
