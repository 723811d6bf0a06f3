package accounttransaction.viewmodel;

import accounttransaction.http.AccountTransactionRepo;
import app.base.vm.PageLoadViewModel;
import app.ui.util.RequestParams;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PagedDataViewModel extends PageLoadViewModel {
    // < Block Integrate >

    @NotNull
    public final AccountTransactionRepo api =
            AccountTransactionRepo.Companion.getInstance();

    // < Override >

    @Override
    @Nullable
    public Object loadRequest(@NotNull Continuation continuation) {
        Map<String, Object> map = RequestParams.getObjectParams(getContext());
        // The page number and the page size of 10 go through Boxing.boxInt, unlike the string values sent by
        // SaleListViewModel.
        map.put("pageNum", Boxing.boxInt(getPage()));
        map.put("pageSize", Boxing.boxInt(10));

        return api.closed(map, continuation);
    }
}
