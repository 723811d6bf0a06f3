/*
 * Exposes report reasons and report results as LiveData; each public method launches a coroutine
 * in viewModelScope, collects a repository flow and writes every emitted value into its matching
 * field.
 */
package com.torvenix.pellanix.basecommons.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import app.oss.repo.CyviRioRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CyviRioVm : BaseViewModel() {
    private val repo = CyviRioRepo.instance

    val reportReason = MutableLiveData<List<ReportReasonEntity>>()

    val reportCyviRio = MutableLiveData<Any?>()

    fun reportCyviRio(map: Map<String, Any>) {
        viewModelScope.launch {
            // On failure the error goes to handleError and reportCyviRio is not updated.
            repo.reportCyviRio(map).catch {
                it.printStackTrace()
                handleError(it)
            }.collect {
                // Setting value directly works because viewModelScope runs on the main dispatcher;
                // each emission overwrites the previous result.
                reportCyviRio.value = it
            }
        }
    }

    fun reasonList(map: Map<String, Any>) {
        viewModelScope.launch {
            val flow = repo.reasonList(map)
            // Errors here are only printed, not passed to handleError, so reportReason keeps its
            // previous list.
            flow.catch { it.printStackTrace() }.collect {
                reportReason.value = it
            }
        }
    }
}
