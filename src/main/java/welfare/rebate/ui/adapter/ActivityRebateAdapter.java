/*
 * Shows game activities as rebate rows through data binding. Each row's binding is attached once
 * when its holder is created, and each bind pushes the activity plus one checked flag into it. The
 * flag is fixed when the adapter is built.
 */
package welfare.rebate.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.GameActivityBean;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.usercenter.binding.ItemActivityRebateBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class ActivityRebateAdapter extends BaseQuickAdapter<GameActivityBean, BaseViewHolder> {
    /**
     * Every row gets this same checked state, and it cannot change after construction, so a
     * different state needs a new adapter.
     */
    public final boolean rebateEnabled;

    public ActivityRebateAdapter(boolean rebateEnabled) {
        super(R.layout.item_activity_rebate);
        this.rebateEnabled = rebateEnabled;
    }

    public final boolean getRebateEnabled() {
        return rebateEnabled;
    }

    /** Shows these activities in place of the current rows. */
    public final void setActivities(@Nullable List<GameActivityBean> activities) {
        setList(activities);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int i) {
        // Attaches the binding to the row view once, so convert can fetch it with getBinding
        // instead of binding again on each rebind.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull GameActivityBean item) {

        // getBinding returns null when no binding is attached to the view; in that case the row is
        // left as the layout draws it.
        ItemActivityRebateBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setChecked(rebateEnabled);
            binding.setActivity(item);
            // Applies the new values now rather than on the next frame, so a recycled row does not
            // briefly show the previous activity.
            binding.executePendingBindings();
        }
    }
}
