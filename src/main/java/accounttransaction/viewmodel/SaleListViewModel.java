package accounttransaction.viewmodel;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.torvenix.accounttransaction.ui.activity.GameSearchActivity;
import com.torvenix.pellanix.accounttransaction.R;

import accounttransaction.dialog.ChoiceDialog;
import accounttransaction.http.AccountTransactionRepo;
import app.base.vm.BaseApplication;
import app.base.vm.PageLoadViewModel;
import app.util.RequestParams;
import app.util.TalkingDataBuilder;

import java.util.Map;

import o.e3.x.l0;

import s.d.a.d_2;

/**
 * Pages the sale list. The sort, sale type and game filter held here are read by loadRequest on
 * every page request.
 */
public final class SaleListViewModel extends PageLoadViewModel {
    // < Block Class Level Dependency >

    public final Resources resources = getContext().getResources();

    @d_2
    public final AccountTransactionRepo transactionApi = AccountTransactionRepo.Companion.getLazyInstance();

    // < Request Params >

    public final @d_2 String sortKeyPrice = "price",
                          descOrder = "desc",
                          ascOrder = "asc";

    /**
     * Zero means no game filter, and loadRequest then leaves gameId out of the request.
     */
    public int gameId;

    public @d_2 String orderDirection = "",
                      sortField = "";

    // sort mode: 1 default, 3 price ascending, 4 price descending
    public int sortMode = 1;

    /**
     * The dialog only ever sets "sale" or "clinch". The value is passed to getTransactionList
     * unchanged.
     */
    public @d_2 String saleType = "sale";

    // < State >

    public @d_2 String[] choices = resources.getStringArray(R.array.str_choice);

    public int selectedIndex;

    // < Block Hub >

    public final @d_2 e.l.x<String> choiceLabel
            = new e.l.x<>(resources.getString(R.string.new_sell));

    public final @d_2 e.l.x<String> sortLabel
            = new e.l.x<>(resources.getString(R.string.sort_default));

    public final @d_2 e.l.x<Integer> sortColor
            = new e.l.x<>(e.i.d.d_2.a(getContext(), R.color.color_909090));

    public final @d_2 e.s.b0<Integer> sortModeLive  = new e.s.b0<>();

    public final @d_2 e.s.b0<Boolean> filterActive = new e.s.b0<>(false);

    public final @d_2 e.s.b0<String> filterLabel  = new e.s.b0<>(getContext().getString(R.string.game_choice));

    // < Set Filter Game Id >

    public final void setGameId(int gameId) {
        // This does not call refresh, so the new id applies from the next load.
        this.gameId = gameId;
    }

    // < Filter By Game >

    public final void openGameFilter(@d_2 View view) {
        TalkingDataBuilder.companion.onEventWithParam(view.getContext(), "交易页", "游戏筛选");
        view.getContext().startActivity(new Intent(view.getContext(), GameSearchActivity.class));
    }

    // < Setup Condition Mode >

    public final void refreshSortMode(@d_2 View view) {
        TalkingDataBuilder.companion.onEventWithParam(view.getContext(), "交易页", "排序");

        int mode;

        // The mode is 1 unless price sorting is set; then it is 3 for ascending and 4 otherwise.
        // The mode is only published and does not change sortMode.
        if (!l0.a(sortKeyPrice, sortField)) {
            mode = 1;
        } else {
            mode = l0.a(ascOrder, orderDirection)
                    ? 3
                    : 4;
        }

        sortModeLive.b(mode);
    }

    // < Getter And Setter >

    public final @d_2 String getType() {
        return saleType;
    }

    public final int getGameId() {
        return gameId;
    }

    public final @d_2 e.s.b0<Integer> getSortModeLive() {
        return sortModeLive;
    }

    public final @d_2 e.s.b0<String> getFilterLabel() {
        return filterLabel;
    }

    public final @d_2 e.s.b0<Boolean> getFilterActive() {
        return filterActive;
    }

    public final @d_2 e.l.x<String> getSortLabel() {
        return sortLabel;
    }

    public final @d_2 e.l.x<Integer> getSortColor() {
        return sortColor;
    }

    public final @d_2 e.l.x<String> getChoiceLabel() {
        return choiceLabel;
    }

    public final void setSaleType(@d_2 String type) {
        this.saleType = type;
    }

    public final void showSortDialog(@d_2 View view) {
        ChoiceDialog.show(view,
                view.getContext(),
                choices,
                selectedIndex,
                it -> {
                    Integer realIt = it;
                    // Picking the entry that is already selected returns early, so no reload runs.
                    if (selectedIndex == it.intValue()) {
                        return;
                    }
                    int it1 = realIt.intValue();
                    selectedIndex = realIt.intValue();
                    // An index past the end of choices throws here, after selectedIndex has
                    // already been updated.
                    choiceLabel.a(choices[it1]);
                    if (it1 == 0) {
                        TalkingDataBuilder.companion.onEventWithParam(view.getContext(), "交易页", "最新出售");
                        saleType = "sale";
                    } else if(it1 == 1) {
                        TalkingDataBuilder.companion.onEventWithParam(view.getContext(), "交易页", "最新成交");
                        saleType = "clinch";
                    }
                    // Indices other than 0 and 1 update the label but keep the previous saleType,
                    // and still reload.
                    refresh();
                });
    }

    public final void changeSortMode(int mode) {
        // Any mode other than 3 or 4 clears the price sort, but sortMode keeps the passed value
        // and is sent as sortType.
        sortMode = mode;
        switch (mode) {
            default:
                sortField = "";
                orderDirection = "";
                sortLabel.a(resources.getString(R.string.sort_default));
                sortColor.a(e.i.d.d_2.a(getContext(), R.color.color_909090));
                break;
            case 3:
                sortField = sortKeyPrice;
                orderDirection = ascOrder;
                sortLabel.a(resources.getString(R.string.sort_price_asc));
                sortColor.a(e.i.d.d_2.a(getContext(), R.color.main_color));
                break;
            case 4:
                sortField = sortKeyPrice;
                orderDirection = descOrder;
                sortLabel.a(resources.getString(R.string.sort_price_desc));
                sortColor.a(e.i.d.d_2.a(getContext(), R.color.main_color));
                break;
        }

        refresh();
    }

    public final void resetFilter(@d_2 View view) {
        filterLabel.b(getContext().getString(R.string.game_choice));
        filterActive.b(false);
        // Zero is the no-filter value checked in loadRequest.
        this.gameId = 0;

        refresh();
    }

    // < Override >

    @Override
    @s.d.a.e_2
    public Object loadRequest(@d_2 o.y2.d_2 continuation) {
        Map<String, String> map
                = RequestParams.companion.getStringParams(BaseApplication.companion.getApplication());

        map.put("pageNum", String.valueOf(getPage()));

        // The page size is fixed at 10.
        map.put("pageSize", "10");

        if (gameId != 0) {
            map.put("gameId", String.valueOf(gameId));
        }

        map.put("sortType", String.valueOf(sortMode));

        return transactionApi.getTransactionList(saleType, map, continuation);
    }
}
