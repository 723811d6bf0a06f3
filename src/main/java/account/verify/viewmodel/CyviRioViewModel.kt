/*
 * Loads report reasons and sends reports through CyviRioRepo, each in a coroutine tied to the view
 * model's scope. A value emitted by the repository flow goes into the matching LiveData. A failure
 * is printed and passed to handleError, and that LiveData keeps its old value.
 */
package account.verify.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.oss.repo.CyviRioRepo
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The report (举报) pages: the reasons a report may give, and sending a report.
 */
class CyviRioViewModel : BaseViewModel() {
    private val repo = CyviRioRepo.instance

    val reasonList = MutableLiveData<List<ReportReasonEntity>>()

    /** Set once a report has been accepted. */
    val reportResult = MutableLiveData<Any?>()

    fun loadReasonList(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.reasonList(map).catch {
                it.printStackTrace()
                handleError(it)
            }.collect {
                // Each item the flow emits replaces the whole list, so observers see only the
                // latest one.
                reasonList.value = it
            }
        }
    }

    fun report(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.reportCyviRio(map).catch {
                it.printStackTrace()
                handleError(it)
            }.collect {
                reportResult.value = it
            }
        }
    }
}
