package accounttransaction.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.torvenix.accounttransaction.viewModel.AddGameViewModel
import com.torvenix.pellanix.accounttransaction.R

/**
 * The search box over the games played (activity_mytrumpet): its text is the keyword the list
 * request sends.
 */
open class TrumpetViewModel : AddGameViewModel() {

    val searchText: MutableLiveData<String>
        get() = keyword
    val submitText = ObservableField(context.getString(R.string.trumpet_search))

    fun clearSearch(view: View) {
        keyword.value = ""
    }

    fun onSubmitClick(view: View, clear: Boolean?) {
        search()
    }

    fun onTitleClick(view: View) {
        search()
    }
}
