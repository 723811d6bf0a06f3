package accounttransaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The treasure (draw) goods of the game being looked at, for the guide under a list or a goods
 * page.
 */
class TreasureGuideViewModel : AtBaseViewModel() {

    private val treasures = MutableLiveData<List<TakeTreasureBean>>()

    fun getTreasures(): LiveData<List<TakeTreasureBean>> = treasures

    /** Loads the treasures of this game; a failure leaves an empty list. */
    fun onPositionChanged(gameId: Int) {
        viewModelScope.launch {
            val map = RequestParams.getObjectParams(getContext()).apply {
                put("gameId", gameId)
            }
            transactionApi.listTreasureByGame(map)
                .catch {
                    it.printStackTrace()
                    treasures.value = emptyList()
                }
                .collect {
                    treasures.value = it ?: emptyList()
                }
        }
    }
}
