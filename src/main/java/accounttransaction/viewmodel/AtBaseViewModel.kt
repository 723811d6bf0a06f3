package accounttransaction.viewmodel

import android.content.Context
import accounttransaction.http.AccountTransactionRepo
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel

/**
 * Base of the trading view models: the trading repository and the application context.
 */
open class AtBaseViewModel : BaseViewModel() {

    val transactionApi: AccountTransactionRepo = AccountTransactionRepo.getInstance()

    fun getContext(): Context = BaseApplication.getContext()
}
