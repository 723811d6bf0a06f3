/*
 * Fetches one card's details from the repository in a coroutine and publishes them through a
 * LiveData exposed by getCardDetails, posting null when the flow fails.
 */
package app.usercenter.cashflow2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.usercenter.repo.MineRepo
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CardDetailsViewModel:BaseViewModel() {
    /**
     * The repository is built only on the first getRepo call.
     */
    private val repoLazy = lazy { MineRepo() }
    private val cardDetails = MutableLiveData<BmCardBean?>()

    fun getRepo(): MineRepo {
        return repoLazy.value
    }

    fun loadCardDetails(params: Map<String, Any>) {
        viewModelScope.launch {
            getRepo().cardDetails(params)
                .catch {
                    handleError(it)
                    // Runs after handleError, so observers get null instead of keeping an earlier
                    // card.
                    cardDetails.value = null
                }
                .collect {
                    cardDetails.value = it
                }
        }
    }

    fun getCardDetails():MutableLiveData<BmCardBean?> {
        return cardDetails
    }
}
