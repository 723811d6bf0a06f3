/*
 * Loads pages of a list by sending the shared object parameters plus the current page number to
 * the repository's watchList call. The result is handed back to PageLoadViewModel.
 */
package accounttransaction.viewmodel;

import accounttransaction.http.AccountTransactionRepo;
import app.base.vm.PageLoadViewModel;
import app.ui.util.RequestParams;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PagedListViewModel extends PageLoadViewModel {
    // < Access / Integrate >

    @NotNull
    public final AccountTransactionRepo api =
            AccountTransactionRepo.Companion.getInstance();

    // < Override >

    @Override
    @Nullable
    public Object loadRequest(@NotNull Continuation continuation) {
        Map<String, Object> map = RequestParams.getObjectParams(getContext());
        // Only pageNum is added here; no pageSize goes into this map. The page number is boxed
        // because the map holds Object values.
        map.put("pageNum", Boxing.boxInt(getPage()));

        return api.watchList(map, continuation);
    }

    // < Getter >

    @NotNull
    public final AccountTransactionRepo getApi() {
        return this.api;
    }
}
