package app.appdetails.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache
import app.repo.AppRepo
import app.util.BmLog
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Holds the report reasons and the report outcome as LiveData, and launches every request in
 * viewModelScope, so pending requests stop when the view model is cleared.
 */
class AppReportViewModel :BaseViewModel(){
    private val reportReason = MutableLiveData<List<ReportReasonEntity>>()
    private val result =  MutableLiveData<Boolean>()
    private val repo: AppRepo by lazy { AppRepo() }
    fun reaSonList(map:Map<String,Any>){
        viewModelScope.launch {
            repo.reaSonList(map)
                .catch {
                    it.printStackTrace()
                }.collect {
                    // On failure the stack trace is only printed and reportReason keeps its
                    // previous value, so observers get no update.
                    reportReason.value = it
                }
        }
    }
    fun userReport(map:Map<String,Any>){
        viewModelScope.launch {
            repo.userReport(map)
                .catch {//异常处理
                    it.printStackTrace()

                    handleException(it)
                    // A failed report is sent to handleException and then posted as false, so
                    // observers of getResult can tell failure from success.
                    result.value = false
                }
                .collect {
                    // True is posted once for each emitted item; a flow that ends without emitting
                    // leaves result unchanged.
                    this@AppReportViewModel.result.value = true
                }
        }

    }

    fun getReportReason(): MutableLiveData<List<ReportReasonEntity>> {
        return reportReason
    }

    fun getResult(): MutableLiveData<Boolean> {
        return result
    }
    /**
     * 修改用户联系方式
     */
    fun modifyContact(contactInfo: String?) {
        viewModelScope.launch {
            val map = RequestParams.getObjectParams(BaseApplication.getBaseApplication())
            val userInfo = UserInfoCache.getInstance()

            // Without a cached user the request is still sent, with a blank token.
            val token = userInfo?.token ?: ""
            map["token"] = token
            map["contact"] = contactInfo ?: ""
            // The contact is cached only after the server call emits; a null contact is sent as
            // blank but passed to the cache as null.
            repo.modifyContact(map)
                .catch { it.printStackTrace() }
                .collect {
                    // 修改联系方式缓存
                    SystemUserCache.companion.putContactInformation(contactInfo)
                    BmLog.logDebug("用户联系方式已更新~")
                }
        }
    }
}
