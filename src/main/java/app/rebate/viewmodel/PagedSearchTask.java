/*
 * Supplies pages of RebateGiftCodeBean records to the paging base class. loadRequest builds the
 * shared request parameters from the context, adds the current page number and returns the result
 * of the repository's getRebateGiftCodeData call.
 */
package app.rebate.viewmodel;

import app.base.vm.PageLoadViewModel;
import app.ui.util.RequestParams;
import com.torvenix.pellanix.valrito.bean.RebateGiftCodeBean;

import kotlin.coroutines.Continuation;

import rebate.api.RebateApiRepo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PagedSearchTask extends PageLoadViewModel<RebateGiftCodeBean> {

    @Override
    @Nullable
    public Object loadRequest(@NotNull Continuation continuation) {
        final Map<String, Object> params = RequestParams.getObjectParams(getContext());
        // put replaces any pageNum the shared parameters already hold with the base class's
        // current page.
        params.put("pageNum", getPage());
        return repository.getRebateGiftCodeData(params , continuation);
    }

    @NotNull
    public final RebateApiRepo repository = RebateApiRepo.Companion.getInstance();

}
