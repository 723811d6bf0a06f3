/*
 * Drives a paged list of AtHomeBean sale entries filtered by sale type, an optional game id and a
 * sort mode. Click handlers change these fields, update the observable labels and colour the
 * layout shows, then call refresh(). loadRequest reads the fields to build the parameters for
 * getTransactionList. refreshSortMode works the other way, turning sortField and orderDirection
 * back into a mode number on sortModeLive.
 */
package accounttransaction.viewmodel;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.torvenix.pellanix.accounttransaction.R;

import accounttransaction.dialog.ChoiceDialog;
import accounttransaction.http.AccountTransactionRepo;
import app.base.vm.BaseApplication;
import app.base.vm.PageLoadViewModel;
import app.ui.util.RequestParams;
import app.util.TalkingDataBuilder;

import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.pellanix.basecommons.bean.AtHomeBean;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaleListViewModel extends PageLoadViewModel<AtHomeBean> {
    // < Block Class Level Dependency >

    public final Resources resources = getContext().getResources();

    @NotNull
    public final AccountTransactionRepo transactionApi = AccountTransactionRepo.Companion.getInstance();

    // < Request Params >

    public final @NotNull String sortKeyPrice = "price",
                          descOrder = "desc",
                          ascOrder = "asc";

    /**
     * Zero means no game filter, and loadRequest then leaves gameId out of the request.
     */
    public int gameId;

    /**
     * Both start empty, which refreshSortMode reads as mode 1. changeSortMode is the only method
     * in this class that sets them.
     */
    public @NotNull String orderDirection = "",
                      sortField = "";

    // sort mode: 1 default, 3 price ascending, 4 price descending
    public int sortMode = 1;

    public @NotNull String saleType = "sale";

    // < State >

    public @NotNull String[] choices = resources.getStringArray(R.array.str_choice);

    /**
     * Index into choices of the current entry. It starts at 0, which showSortDialog maps to the
     * initial "sale" type.
     */
    public int selectedIndex;

    // < Block Hub >

    public final @NotNull ObservableField<String> choiceLabel
            = new ObservableField<>(resources.getString(R.string.new_sell));

    /**
     * These initializers read resources. Java runs field initializers in source order, so
     * resources must stay declared above them or they would see null.
     */
    public final @NotNull ObservableField<String> sortLabel
            = new ObservableField<>(resources.getString(R.string.sort_default));

    public final @NotNull ObservableField<Integer> sortColor
            = new ObservableField<>(ContextCompat.getColor(getContext(), R.color.color_909090));

    public final @NotNull MutableLiveData<Integer> sortModeLive  = new MutableLiveData<>();

    public final @NotNull MutableLiveData<Boolean> filterActive = new MutableLiveData<>(false);

    public final @NotNull MutableLiveData<String> filterLabel  = new MutableLiveData<>(getContext().getString(R.string.game_choice));

    // < Set Filter Game Id >

    public final void setGameId(int gameId) {
        // Only stores the id; the list is not reloaded until refresh() runs.
        this.gameId = gameId;
    }

    // < Filter By Game >

    public final void openGameFilter(@NotNull View view) {
        TalkingDataBuilder.onEventWithParam(view.getContext(), "交易页", "游戏筛选");
        // The activity is resolved by class name at run time, so renaming or moving it fails with
        // ActivityNotFoundException when this runs, not at build time.
        view.getContext().startActivity(new Intent().setClassName(view.getContext(), "com.torvenix.accounttransaction.ui.activity.GameSearchActivity"));
    }

    // < Setup Condition Mode >

    public final void refreshSortMode(@NotNull View view) {
        TalkingDataBuilder.onEventWithParam(view.getContext(), "交易页", "排序");

        int mode;

        // Example: after changeSortMode(3), sortField is "price" and orderDirection is "asc", so 3
        // is posted. After changeSortMode(4), 4 is posted. After the default branch, both are
        // empty and 1 is posted.
        if (!sortKeyPrice.equals(sortField)) {
            mode = 1;
        } else {
            mode = ascOrder.equals(orderDirection)
                    ? 3
                    : 4;
        }

        sortModeLive.setValue(mode);
    }

    // < Getter And Setter >

    public final @NotNull String getType() {
        return saleType;
    }

    public final int getGameId() {
        return gameId;
    }

    public final @NotNull MutableLiveData<Integer> getSortModeLive() {
        return sortModeLive;
    }

    public final @NotNull MutableLiveData<String> getFilterLabel() {
        return filterLabel;
    }

    public final @NotNull MutableLiveData<Boolean> getFilterActive() {
        return filterActive;
    }

    public final @NotNull ObservableField<String> getSortLabel() {
        return sortLabel;
    }

    public final @NotNull ObservableField<Integer> getSortColor() {
        return sortColor;
    }

    public final @NotNull ObservableField<String> getChoiceLabel() {
        return choiceLabel;
    }

    public final void setSaleType(@NotNull String type) {
        this.saleType = type;
    }

    public final void showSortDialog(@NotNull View view) {
        ChoiceDialog.show(view,
                view.getContext(),
                choices,
                selectedIndex,
                it -> {
                    Integer realIt = it;
                    // Picking the entry that is already selected returns early, so no event is
                    // logged and nothing reloads.
                    if (selectedIndex == it.intValue()) {
                        return;
                    }
                    int it1 = realIt.intValue();
                    selectedIndex = realIt.intValue();
                    choiceLabel.set(choices[it1]);
                    // Index 0 selects "sale" and index 1 selects "clinch". Any other index updates
                    // the label and selectedIndex but keeps the previous saleType, and the list is
                    // still refreshed.
                    if (it1 == 0) {
                        TalkingDataBuilder.onEventWithParam(view.getContext(), "交易页", "最新出售");
                        saleType = "sale";
                    } else if(it1 == 1) {
                        TalkingDataBuilder.onEventWithParam(view.getContext(), "交易页", "最新成交");
                        saleType = "clinch";
                    }
                    refresh();
                });
    }

    public final void changeSortMode(int mode) {
        sortMode = mode;
        // Example: changeSortMode(4) sets sortField "price", orderDirection "desc", the descending
        // label and the main colour. Any mode other than 3 or 4 takes the default branch. sortMode
        // still keeps the passed value, and loadRequest sends that value as sortType.
        switch (mode) {
            default:
                sortField = "";
                orderDirection = "";
                sortLabel.set(resources.getString(R.string.sort_default));
                sortColor.set(ContextCompat.getColor(getContext(), R.color.color_909090));
                break;
            case 3:
                sortField = sortKeyPrice;
                orderDirection = ascOrder;
                sortLabel.set(resources.getString(R.string.sort_price_asc));
                sortColor.set(ContextCompat.getColor(getContext(), R.color.main_color));
                break;
            case 4:
                sortField = sortKeyPrice;
                orderDirection = descOrder;
                sortLabel.set(resources.getString(R.string.sort_price_desc));
                sortColor.set(ContextCompat.getColor(getContext(), R.color.main_color));
                break;
        }

        refresh();
    }

    public final void resetFilter(@NotNull View view) {
        filterLabel.setValue(getContext().getString(R.string.game_choice));
        filterActive.setValue(false);
        // Setting 0 makes loadRequest drop the gameId parameter on the reload that follows.
        this.gameId = 0;

        refresh();
    }

    // < Override >

    @Override
    @Nullable
    public Object loadRequest(@NotNull Continuation<? super Flow<? extends List<? extends AtHomeBean>>> continuation) {
        // Example: on page 2 with gameId 0, sortMode 4 and saleType "clinch", the map gains
        // pageNum "2", pageSize "10" and sortType "4" but no gameId. Then "clinch" is passed to
        // getTransactionList. Every value added here is a String.
        Map<String, String> map
                = RequestParams.getCommonParams(BaseApplication.getApplication());

        map.put("pageNum", String.valueOf(getPage()));

        map.put("pageSize", "10");

        if (gameId != 0) {
            map.put("gameId", String.valueOf(gameId));
        }

        map.put("sortType", String.valueOf(sortMode));

        return transactionApi.getTransactionList(saleType, map, (Continuation) continuation);
    }
}
