/*
 * Supplies pages of IncomeDetailsEntity records to the paging base class. loadRequest builds the
 * shared request parameters from the context, adds the current page number and returns the result
 * of the repository's incomeStatement call.
 */
package app.rebate.viewmodel;

import app.base.vm.PageLoadViewModel;
import app.ui.util.RequestParams;
import com.torvenix.pellanix.valrito.bean.IncomeDetailsEntity;

import kotlin.coroutines.Continuation;

import rebate.api.WelfareNetRepo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PagedListTask extends PageLoadViewModel<IncomeDetailsEntity> {

    @NotNull
    public final WelfareNetRepo repository = WelfareNetRepo.Companion.getInstance();

    @Override
    @Nullable
    public Object loadRequest(@NotNull final Continuation continuation) {
        final Map<String, Object> params = RequestParams.getObjectParams(getContext());
        // getPage() is read on every call, so the base class decides which page is fetched and
        // nothing is stored here.
        params.put("pageNum", getPage());
        return repository.incomeStatement(params , continuation);
    }
}
