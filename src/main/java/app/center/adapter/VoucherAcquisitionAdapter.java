/*
 * Lists app-exclusive vouchers through a data-binding layout, adding a claim counter and a bottom
 * view. The binding is attached once per view holder when it is created and is reused on every
 * bind.
 */
package app.center.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.binding.VoucherAcquisitionItemBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.base.config.AppConfig;

public final class VoucherAcquisitionAdapter extends BaseQuickAdapter<AppExclusivesBean,
        BaseViewHolder> {
    public VoucherAcquisitionAdapter(@NotNull List<AppExclusivesBean> data) {
        super(R.layout.item_voucher_acquisition, data);
    }

    // 创建条目时绑定数据绑定布局
    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        // Attaching the binding here lets convert fetch the same binding with
        // DataBindingUtil.getBinding instead of creating a new one.
        VoucherAcquisitionItemBinding.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull AppExclusivesBean item) {
        VoucherAcquisitionItemBinding binding =
                (VoucherAcquisitionItemBinding) DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setVoucher(item);
            // Applies the new voucher at once, so a recycled row does not show the previous item's
            // values until the next frame.
            binding.executePendingBindings();
        }
        if (item.getUserReceiveNum() > AppConfig.receiveNumThreshold) {
            holder.setText(R.id.tv_available_num, "可领取：" + item.getCanReceiveNum() + "/" +
                    item.getUserReceiveNum());
            holder.setVisible(R.id.tv_available_num, true);
        } else {
            holder.setGone(R.id.tv_available_num, true);
        }
        // view_bottom shows only on the last row: with three items, indexes 0 and 1 hide it and
        // index 2 shows it. indexOf returns the first equal item, so equal duplicates share that
        // item's index.
        holder.setGone(R.id.view_bottom, getData().indexOf(item) != getData().size() - 1);
    }
}
