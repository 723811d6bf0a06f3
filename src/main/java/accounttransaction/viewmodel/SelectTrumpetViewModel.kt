package accounttransaction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.TrumpetEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The sub-accounts of one game to choose from, for selling ([isSelectTrumpet], a trade) or for
 * recycling.
 */
class SelectTrumpetViewModel : AtBaseViewModel() {

    var gameId: String = ""
    var isSelectTrumpet = false
    val trumpetList = MutableLiveData<List<TrumpetEntity>>()
    /** A message for the screen choosing from the list (the sell screen shows it as a toast). */
    val messageLiveData = MutableLiveData<String>()

    val isTrade: Boolean
        get() = isSelectTrumpet

    fun fetchTrumpets() {
        viewModelScope.launch {
            val params = RequestParams.commonParams(getContext())
            params["taurusGameId"] = gameId
            transactionApi.selectTrumpet(params)
                .catch {
                    handleError(it)
                }.collect {
                    trumpetList.value = it?.filterNotNull() ?: emptyList()
                }
        }
    }
}
