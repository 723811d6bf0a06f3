/*
 * Binds each strategy row through data binding. A binding is attached when a holder is created,
 * and convert later fetches it, sets the item, fills the title, text, read count and picture grid
 * itself, and then flushes the pending bindings.
 */
package app.center.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AppDetailsStrategyBinding;
import app.ui.ninegrid.NineGridAdapter;
import app.ui.ninegrid.NineGridImageInfo;

/**
 * The detail page's strategy list (item_app_details_strategy): a guide's title, text, pictures and
 * how often it was read.
 */
public final class AppDetailsStrategyAdapter extends BaseQuickAdapter<StrategyListInfo, BaseViewHolder> implements LoadMoreModule {

    public AppDetailsStrategyAdapter(@Nullable List<StrategyListInfo> data) {
        super(R.layout.item_app_details_strategy, data);
    }

    /**
     * Attaching the binding here lets convert find it with getBinding. Without it, convert returns
     * early and the row stays empty.
     */
    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull StrategyListInfo item) {
        AppDetailsStrategyBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding == null) {
            return;
        }
        binding.setStrategyInfo(item);
        binding.titleView.setText(item.title);
        binding.contentView.setText(item.content);
        // The read count is put into the strategy_view_num string.
        binding.timeView.setText(getContext().getString(R.string.strategy_view_num, item.viewNum));
        // Each URL becomes one grid entry. A null list gives an empty grid, which is hidden.
        List<NineGridImageInfo> images = new ArrayList<>();
        if (item.images != null) {
            for (String url : item.images) {
                NineGridImageInfo info = new NineGridImageInfo();
                info.setImageUrl(url);
                images.add(info);
            }
        }
        binding.imageGrid.setVisibility(images.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        // A new grid adapter is set on every bind, so a recycled row drops the previous item's
        // pictures.
        binding.imageGrid.setAdapter(new NineGridAdapter(getContext(), images));
        // Pending bindings run now, so the row is complete before it is drawn and not on a later
        // frame.
        binding.executePendingBindings();
    }
}
