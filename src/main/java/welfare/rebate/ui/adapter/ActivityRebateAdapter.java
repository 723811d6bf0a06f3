package welfare.rebate.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.GameActivityBean;

import e.l.DataBindingUtil;

import h.j.a.b.a.BaseQuickAdapter;

import app.usercenter.binding.ItemActivityRebateBinding;

import s.d.a.NotNull;

public final class ActivityRebateAdapter extends BaseQuickAdapter<GameActivityBean, BaseViewHolder> {
    /**
     * One checked state for every row, fixed at construction.
     */
    public final boolean rebateEnabled;

    public ActivityRebateAdapter(boolean rebateEnabled) {
        super(R.layout.item_activity_rebate, null, 2, null);
        this.rebateEnabled = rebateEnabled;
    }

    public final boolean getRebateEnabled() {
        return rebateEnabled;
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int i) {
        // Binds once per new holder so that convert can fetch the binding from itemView.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GameActivityBean item) {

        ItemActivityRebateBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setChecked(rebateEnabled);
            binding.setActivity(item);
            // Applies the new values now rather than on the next frame, so a recycled row does not
            // briefly show its previous item.
            binding.executePendingBindings();
        }
    }
}
