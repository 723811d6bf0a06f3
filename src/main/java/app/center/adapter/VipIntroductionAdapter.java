package app.center.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.binding.ItemVipIntroductionBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rows are filled by assigning the item to ItemVipIntroductionBinding instead of through holder
 * setters.
 */
public final class VipIntroductionAdapter extends BaseQuickAdapter<VipIntroductionTextVo, BaseViewHolder> {

    public VipIntroductionAdapter(@Nullable List<VipIntroductionTextVo> list) {
        super(R.layout.item_vip_introduction, list);
    }


    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param holder A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull VipIntroductionTextVo item) {
        // The binding is fetched from holder.itemView on every bind. When the lookup gives null,
        // the row is left as it was.
        ItemVipIntroductionBinding itemVipIntroductionBinding = (ItemVipIntroductionBinding) DataBindingUtil.getBinding(holder.itemView);
        if (itemVipIntroductionBinding != null) {
            itemVipIntroductionBinding.setVipIntroduction(item);
            itemVipIntroductionBinding.executePendingBindings();
        }


    }
}
