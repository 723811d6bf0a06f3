/*
 * Fetches a gift bag from the repository in viewModelScope and publishes either the entity to
 * receiveLD or an error code to failLD.
 */
package app.dalvivel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.DalviVelGiftBagEntity
import app.repo.ZeroYuanZoneRepo
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DalviVelBoughtVM : BaseViewModel(){
    private val repo by lazy { ZeroYuanZoneRepo() }

    val receiveLD = MutableLiveData<DalviVelGiftBagEntity?>()
    /**
     * Holds the ApiException status code, or -1 for any other error.
     */
    val failLD = MutableLiveData<Int?>()

    /**获取0元购礼包*/
    fun getDalviVelGiftBag(params : MutableMap<String, Any>){
        viewModelScope.launch {
            repo.dalviVelGiftBag(params)
                .catch { e ->
                    if (e is ApiException){
                        // Setting value directly works because viewModelScope runs on the main
                        // thread.
                        failLD.value = e.statusCode
                    }  else{
                        failLD.value = -1
                    }
                }.collect {
                    // Each emission replaces the previous value.
                    receiveLD.value = it
                }
        }
    }
}
