/*
 * Shows recharge rebate grades through data binding. Each row's binding is created once when its
 * holder is created, and convert fetches that same binding to give it the grade entity, so convert
 * depends on the creation hook having run first.
 */
package app.center.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity;

import app.ui.binding.RechargeRebateItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RechargeRebateAdapter extends BaseQuickAdapter<RechargeRebateGradeEntity, BaseViewHolder> {

    public RechargeRebateAdapter(@Nullable List<RechargeRebateGradeEntity> data) {
        super(R.layout.item_recharge_rebate, data);
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The returned binding is not stored; it stays attached to the view and is looked up again
        // in convert with getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull RechargeRebateGradeEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        RechargeRebateItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setGradeEntity(item);
            // Applies the new entity right away instead of on the next frame, so a reused row does
            // not briefly show its previous grade.
            binding.executePendingBindings();
        }
    }

}
