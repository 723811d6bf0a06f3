package accounttransaction.viewmodel;

import accounttransaction.http.AccountTransactionRepo;
import app.base.vm.PageLoadViewModel;
import app.util.RequestParams;

import java.util.Map;

import s.d.a.d_2;

public final class TrumpetPagedViewModel extends PageLoadViewModel {
    @Override
    @s.d.a.e_2
    public Object loadRequest(@d_2 o.y2.d_2 continuation) {
        Map<String, Object> map = RequestParams.companion.getParams(getContext());
        // Both paging values are sent as strings, with the page size fixed at 10 as in
        // SaleListViewModel.
        map.put("pageNum", String.valueOf(this.getPage()));
        map.put("pageSize", "10");
        return AccountTransactionRepo.Companion.getLazyInstance().getPurchaseRecordList(map, continuation);
    }
}
