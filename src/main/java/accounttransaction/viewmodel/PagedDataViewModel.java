package accounttransaction.viewmodel;

import accounttransaction.http.AccountTransactionRepo;
import app.base.vm.PageLoadViewModel;
import app.util.RequestParams;

import java.util.Map;

import o.y2.n.a.b;

import s.d.a.d_2;

public final class PagedDataViewModel extends PageLoadViewModel {
    // < Block Integrate >

    @d_2
    public final AccountTransactionRepo api =
            AccountTransactionRepo.Companion.getLazyInstance();

    // < Override >

    @Override
    @s.d.a.e_2
    public Object loadRequest(@d_2 o.y2.d_2 continuation) {
        Map<String, Object> map = RequestParams.companion.getParams(getContext());
        // The page number and the page size of 10 go through b.a, unlike the string values sent by
        // SaleListViewModel.
        map.put("pageNum", b.a(getPage()));
        map.put("pageSize", b.a(10));

        return api.getPagedData(map, continuation);
    }
}
