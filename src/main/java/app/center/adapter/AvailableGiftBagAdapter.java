/*
 * Binds gift-bag entries to `item_available_gift` rows in a list that can be collapsed or
 * expanded. `getDefItemCount` reads `expanded` to decide how many entries count as items. Each row
 * gets the gift's name, introduction, an optional requirement label, remaining-stock display and a
 * receive button whose text depends on type. `setExpanded` changes the flag and redraws at once.
 * `setExpandedSilently` changes only the flag, so the list keeps its old item count until some
 * later notify call.
 */
package app.center.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AvailableGiftBagAdapter extends BaseQuickAdapter<GiftBagEntity, BaseViewHolder> {
    /**
     * Public and written by both setters; `getDefItemCount` and every redraw depend on it.
     */
    public boolean expanded;

    public AvailableGiftBagAdapter(@Nullable List<GiftBagEntity> list) {
        super(R.layout.item_available_gift, list);
    }

    public final boolean getExpanded() {
        return this.expanded;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // getDefItemCount() depends on expanded, so the whole list is redrawn.
        notifyDataSetChanged();

    }

    /**
     * No notify call here, so the count the adapter reports can differ from what the RecyclerView
     * shows until the caller triggers a refresh.
     */
    public final void setExpandedSilently(boolean expanded) {
        this.expanded = expanded;

    }

    // shows at most two items unless expanded
    @Override
    public int getDefItemCount() {
        if (this.expanded) {
            return getData().size();
        }
        // Example while collapsed: 5 entries give 2, 1 entry gives 1, an empty list gives 0.
        return (getData().size() >= 2) ? 2 : getData().size();

    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param holder A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GiftBagEntity item) {
        holder.setText(R.id.item_gift_name, item.getName());
        holder.setText(R.id.item_gift_desc, item.getIntroduction());
        String requireStr = item.getRequireStr();
        // A non-empty requirement string shows the label with that text; a null or empty one hides
        // it, so a recycled row never keeps an old label.
        if (!TextUtils.isEmpty(requireStr)) {
            holder.setGone(R.id.tv_gift_holiday_label, false);
            holder.setText(R.id.tv_gift_holiday_label, requireStr);
        } else {
            holder.setGone(R.id.tv_gift_holiday_label, true);
        }
        int remainNum = item.getRemainNum();

        ProgressBar progressBar = (ProgressBar) holder.getViewOrNull(R.id.progress_bar);
        // Any type other than 1 sizes the bar to the total stock and fills it with the remaining
        // count.
        if (item.getType() != 1) {
            if (progressBar != null) {
                progressBar.setMax(item.getTotalNum());
            }
            if (progressBar != null) {
                progressBar.setProgress(item.getRemainNum());
            }
            // Integer truncation of the remaining share, e.g. remainNum 3 of totalNum 8 gives
            // 37.5, shown as "37%".
            int i = (int) ((double) remainNum / (double) item.getTotalNum() * (double) 100);
            holder.setText(R.id.tv_gift_percentage, i + "%");
        } else {
            // Type 1 always shows a full bar and "100%", whatever the stock numbers are.
            if (progressBar != null) {
                progressBar.setMax(100);
            }
            if (progressBar != null) {
                progressBar.setProgress(100);
            }
            holder.setText(R.id.tv_gift_percentage, "100%");
        }
        // Only type 3 uses the `receive_gift_kefu` button text; every other type uses
        // `receive_gift`.
        if (item.getType() == 3) {
            holder.setText(R.id.item_btn_gift_receive, getContext().getString(R.string.receive_gift_kefu));
        } else {
            holder.setText(R.id.item_btn_gift_receive, getContext().getString(R.string.receive_gift));
        }
        // Only type 2 keeps the bar and percentage visible, so the values set above are seen only
        // for that type; other types hide them and put a fixed notice in `tv_surplus` instead.
        if (item.getType() == 2) {
            holder.setGone(R.id.progress_bar, false);
            holder.setGone(R.id.tv_gift_percentage, false);
            holder.setText(R.id.tv_surplus, "剩余：");
        } else {
            holder.setGone(R.id.progress_bar, true);
            holder.setGone(R.id.tv_gift_percentage, true);
            holder.setText(R.id.tv_surplus, "礼包数量有限，先到先得");
        }

        // The divider is hidden only when getData() has two or fewer entries and the item is its last
        // index.
        if (getData().size() <= 2 && getItemPosition(item) == getData().size() - 1) {
            holder.setGone(R.id.view_line, true);
        } else {
            holder.setVisible(R.id.view_line, true);
        }

    }
}
