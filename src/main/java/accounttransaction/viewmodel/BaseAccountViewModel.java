/*
 * Base for the account trading view models. At construction it fetches the repository through
 * AccountTransactionRepo.Companion.getLazyInstance and the Application from BaseApplication. It
 * exposes both through final getters so every subclass reads them the same way.
 */
package accounttransaction.viewmodel;

import android.app.Application;

import accounttransaction.http.AccountTransactionRepo;
import app.base.vm.BaseApplication;
import app.base.vm.BaseViewModel;

import s.d.a.d_2;

public abstract class BaseAccountViewModel extends BaseViewModel {

    public final @d_2 AccountTransactionRepo transactionApi
            = AccountTransactionRepo.Companion.getLazyInstance();
    public final @d_2 Application application = BaseApplication.companion.getApplication();

    public @d_2 final AccountTransactionRepo getTransactionApi() {
        return transactionApi;
    }

    public @d_2 final Application getContext() {
        return application;
    }
}
