/*
 * Builds the request for one page of the "sale" transaction list and passes it to the shared repo
 * as a suspending call. The base view model supplies the page number and context, and a game
 * filter is added only when one has been set.
 */
package app.appdetails.comment;

import app.base.vm.PageLoadViewModel;
import app.core.base.config.AppConfig;
import app.oss.repo.AtCommonRepo;
import app.ui.util.RequestParams;
import com.torvenix.pellanix.basecommons.bean.AtHomeBean;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 功能 出售列表分页加载
 *
 */
public final class SaleListLoader extends PageLoadViewModel<AtHomeBean> {

    @NotNull
    public final AtCommonRepo saleApi = AtCommonRepo.Companion.getInstance();

    public long gameId;

    public final void setGameId(long it) {
        gameId = it;
    }

    public final long getGameId() {
        return gameId;
    }

    @Nullable
    @Override
    public Object loadRequest(@NotNull Continuation<? super Flow<? extends List<? extends AtHomeBean>>> continuation) {
        Map<String, String> param = RequestParams.getCommonParams(getContext());
        param.put("pageNum", String.valueOf(getPage()));
        // Zero means no game was set, so the filter is left out and the list is not narrowed to
        // one game.
        if (gameId != 0L) {
            param.put("gameId", String.valueOf(gameId));
        }
        // Sort order is read from global config on each request, so a change there applies from
        // the next page loaded.
        param.put("sortType", String.valueOf(AppConfig.sortType));
        // The raw cast only loosens the generic type, and the same continuation is handed on.
        return saleApi.getTransactionList("sale", param, (Continuation) continuation);
    }
}
