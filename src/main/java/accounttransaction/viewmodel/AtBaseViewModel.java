package accounttransaction.viewmodel;

import android.content.Context;

import accounttransaction.http.AccountTransactionRepo;
import app.base.vm.BaseApplication;
import app.base.vm.BaseViewModel;

/**
 * Base of the trading view models: the trading repository and the application context (read as
 * getContext() or, from Kotlin, context).
 */
public class AtBaseViewModel extends BaseViewModel {

    private final AccountTransactionRepo transactionApi = AccountTransactionRepo.Companion.getInstance();

    public final AccountTransactionRepo getTransactionApi() {
        return transactionApi;
    }

    public Context getContext() {
        return BaseApplication.getContext();
    }
}
