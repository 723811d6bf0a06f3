/*
 * Drives the comment-report screen. Each public method launches a coroutine in viewModelScope,
 * collects one repository flow and publishes the result to its own LiveData field for the UI to
 * observe. The three calls share only the repository and can run in any order.
 */
package app.appdetails.comment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.base.vm.BaseApplication
import app.repo.AppRepo
import app.util.ToastHelper
import com.torvenix.pellanix.appcenter.data.bean.comment.ReportDetailsInfo
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CommentReportVM : BaseViewModel() {

    /**
     * Built on first access and reused by all three requests.
     */
    val repo: AppRepo by lazy { AppRepo() }

    val reportDetails = MutableLiveData<ReportDetailsInfo>() // 举报详情

    val reportReason = MutableLiveData<MutableList<ReportReasonEntity>>() // 举报原因列表

    val reportSuccess = MutableLiveData<Unit>() // 举报成功

    fun reaSonList(map: Map<String, Any>) {

        viewModelScope.launch {

            repo.reaSonList(map)
                .catch { it.printStackTrace() }
                .collect {

                    // viewModelScope runs on the main dispatcher, so setting value directly is
                    // allowed.
                    this@CommentReportVM.reportReason.value = it

                }
        }
    }

    fun report(map: Map<String, Any>) {

        viewModelScope.launch {

            repo.report(map)
                .catch {
                    it.printStackTrace()
                    // Only an ApiException with a non-empty errorMsg shows a toast. Any other
                    // failure is just printed, and reportSuccess stays unchanged.
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            ToastHelper.showToast(
                                BaseApplication.getBaseApplication(),
                                it.errorMsg
                            )
                        }
                    }
                }
                .collect {

                    // Unit carries no data; observers react to the update itself.
                    this@CommentReportVM.reportSuccess.value = Unit

                }
        }
    }


    fun reportDetails(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.reportDetails(map)
                .catch { it.printStackTrace() }
                .collect {
                    // Here reportDetails resolves to the LiveData property, not this method.
                    reportDetails.value = it
                }
        }
    }
}
