/*
 * Loads purchase record pages. It takes the shared object parameters from getContext, adds the
 * page number and a page size of "10" as strings, and passes them to getPurchaseRecordList on the
 * repository instance fetched for each call.
 */
package accounttransaction.viewmodel;

import accounttransaction.http.AccountTransactionRepo;
import app.base.vm.PageLoadViewModel;
import app.ui.util.RequestParams;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrumpetPagedViewModel extends PageLoadViewModel {
    @Override
    @Nullable
    public Object loadRequest(@NotNull Continuation continuation) {
        Map<String, Object> map = RequestParams.getObjectParams(getContext());
        map.put("pageNum", String.valueOf(this.getPage()));
        map.put("pageSize", "10");
        return AccountTransactionRepo.Companion.getInstance().getPurchaseRecordList(map, continuation);
    }
}
