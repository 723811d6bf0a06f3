/*
 * Binds each game search result row with its name, cumulative recharge text and off-shelf marker,
 * and highlights the current search keyword inside the game name. The keyword is held in the
 * adapter and read on every bind, so after setKeyword the caller must refresh the list before rows
 * already on screen change. Paging comes from the LoadMoreModule interface, whose default supplies
 * the load-more module.
 */
package accounttransaction.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.GameEntity;
import accounttransaction.util.NumberFormatUtils;
import com.torvenix.pellanix.accounttransaction.R;
import app.download.okhttp.CommonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchGameAdapter extends BaseQuickAdapter<GameEntity, BaseViewHolder> implements LoadMoreModule {
    @Nullable
    public String keyword;

    /**
     * Only stores the value; rows already bound keep their old highlight until they are bound
     * again.
     */
    public final void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable GameEntity item) {
        TextView gameNameView = (TextView)holder.getViewOrNull(R.id.tv_game_name);
        if(item != null) {
            if(gameNameView != null) {
                // The plain name is set first, so with an empty keyword the row shows it and a
                // recycled view never keeps older highlighted text.
                gameNameView.setText(item.getGameName());
            }

            // Both amounts go through NumberFormatUtils.formatAmount and into one string resource,
            // and the result passes through CommonUtils.toSpanned before it is set.
            holder.setText(R.id.tv_game_recharge, CommonUtils.INSTANCE.toSpanned(this.getContext().getString(R.string.game_cumulative_recharge, NumberFormatUtils.formatAmount(item.getTotalRecharge()), NumberFormatUtils.formatAmount(item.getUserRecharge()))));
            // setGone hides the view when its flag is true, so the marker is hidden only when
            // state is 2 and showHide is 1, and shown for every other combination.
            holder.setGone(R.id.item_xiajia, item.getState() == 2 && item.getShowHide() == 1);
            // highlight the first occurrence of the search keyword in the game name
            if (!TextUtils.isEmpty(this.keyword)) {
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color));
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getGameName());
                String gameName = item.getGameName();
                int start;
                if (gameName != null) {
                    String currentKeyword = this.keyword;
                    // indexOf is case-sensitive and finds only the first match; for "Game Game"
                    // with keyword "Game", only 0 to 4 is highlighted.
                    start = gameName.indexOf(currentKeyword == null ? "" : currentKeyword);
                } else {
                    start = -1;
                }
                // -1 covers both a null name and a keyword that is not in the name, and both fall
                // back to the plain name.
                if (start != -1) {
                    String currentKeyword = this.keyword;
                    if (currentKeyword != null) {
                        // For the name "Super Game" and
                        // keyword "Game", start is 6 and the span covers 6 to 10.
                        builder.setSpan(span, start, currentKeyword.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (gameNameView != null) {
                        gameNameView.setText(builder);
                    }
                } else if (gameNameView != null) {
                    gameNameView.setText(item.getGameName());
                }
            }

        }
    }

    /**
     * Delegates to the interface default so the adapter gets the library's load-more module.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Starts with no data, and every row inflates the same layout.
     */
    public SearchGameAdapter() {
        super(R.layout.recycle_item_add_game, null);
    }
}
