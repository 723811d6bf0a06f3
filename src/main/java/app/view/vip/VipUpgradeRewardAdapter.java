/*
 * Shows a list of AwardBean upgrade rewards by handing each item to its data-binding layout. It
 * also shows the view with id view only on the first row.
 */
package app.view.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.torvenix.pellanix.bean.AwardBean;
import com.torvenix.btgame.R;

import app.game.binding.UpgradeRewardItemBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 升级奖励适配器
 */
public final class VipUpgradeRewardAdapter extends BaseQuickAdapter<AwardBean, BaseDataBindingHolder<UpgradeRewardItemBinding>> {
    public VipUpgradeRewardAdapter(@Nullable List<AwardBean> data)
    {
        super(R.layout.item_vip_upgrade_reward, data);
    }

    @Override
    public void convert(@NotNull BaseDataBindingHolder<UpgradeRewardItemBinding> holder, @NotNull AwardBean item) {
        UpgradeRewardItemBinding binding = holder.getDataBinding();
        if (binding != null) {
            // The layout reads the bound award; with a null binding the row is left unbound, but
            // the visibility below is still applied.
            binding.setAward(item);
        }

        // 除第一项外隐藏该视图
        boolean hide = this.getItemPosition(item) != 0;
        // Every row except the one at position 0 gets the view with id view set to gone.
        holder.setGone(R.id.view, hide);
        if (binding != null) {
            // Applies the new award now rather than on the next frame, so a reused row does not
            // briefly show the previous item.
            binding.executePendingBindings();
        }

    }
}
