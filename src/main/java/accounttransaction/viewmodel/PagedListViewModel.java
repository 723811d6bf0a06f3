package accounttransaction.viewmodel;

import accounttransaction.http.AccountTransactionRepo;
import app.base.vm.PageLoadViewModel;
import app.util.RequestParams;

import java.util.Map;

import o.y2.n.a.b;

import s.d.a.d_2;

public final class PagedListViewModel extends PageLoadViewModel {
    // < Access / Integrate >

    @d_2
    public final AccountTransactionRepo api =
            AccountTransactionRepo.Companion.getLazyInstance();

    // < Override >

    @Override
    @s.d.a.e_2
    public Object loadRequest(@d_2 o.y2.d_2 continuation) {
        Map<String, Object> map = RequestParams.companion.getParams(getContext());
        // Only the page number is added. Unlike PagedDataViewModel, this request sends no
        // pageSize.
        map.put("pageNum", b.a(getPage()));

        return api.getPagedList(map, continuation);
    }

    // < Getter >

    @d_2
    public final AccountTransactionRepo getApi() {
        return this.api;
    }
}
