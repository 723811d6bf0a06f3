package app.appdetails.comment;

import app.base.vm.PageLoadViewModel;
import app.config.AppConfig;
import app.oss.repo.AtCommonRepo;
import app.games.client.commons.utils.RequestParams;

import java.util.Map;

import s.d.a.d_2;
import s.d.a.e_2;

/**
 * 功能 出售列表分页加载
 *
 */
public final class SaleListLoader extends PageLoadViewModel {

    @d_2
    public final AtCommonRepo saleApi = AtCommonRepo.companion.getLazyInstance();

    public long gameId;

    public final void setGameId(long it) {
        gameId = it;
    }

    public final long getGameId() {
        return gameId;
    }

    @e_2
    @Override
    public Object loadRequest(@d_2 o.y2.d_2 $completion) {
        Map<String, String> param = RequestParams.Companion.getCommonParams(getContext());
        param.put("pageNum", String.valueOf(getPage()));
        // A gameId of 0, the default, leaves the parameter out of the request.
        if (gameId != 0L) {
            param.put("gameId", String.valueOf(gameId));
        }
        // sortType is read from shared AppConfig on every request, so a change applies from the
        // next page load.
        param.put("sortType", String.valueOf(AppConfig.sortType));
        return saleApi.getTransactionList("sale", param, $completion);
    }
}
