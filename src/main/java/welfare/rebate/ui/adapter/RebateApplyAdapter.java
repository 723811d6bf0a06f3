/*
 * Shows each applicable-activities group as a row that holds its own nested list. Every bind
 * builds a fresh ActivityRebateAdapter over item.getActivities() and attaches it, with a vertical
 * LinearLayoutManager, to the row's data-bound RecyclerView. It then sets the group on the
 * binding. Clicks on a nested row's apply button all go to the single childClickListener held
 * here, so the host learns both which group and which activity was tapped. The binding must be
 * attached in onItemViewHolderCreated before convert can fetch it with getBinding.
 */
package welfare.rebate.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.ApplicableActivitiesBean;

import app.usercenter.binding.RecycleItemRebateApplyBinding;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RebateApplyAdapter extends BaseQuickAdapter<ApplicableActivitiesBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Receives the activity type, the outer row position and the inner position, in that order.
     * While it is null, apply clicks are ignored.
     */
    @Nullable
    public Function3<? super Integer, ? super Integer, ? super Integer, Unit> childClickListener;

    public RebateApplyAdapter() {
        super(R.layout.recycle_item_rebate_apply);
    }

    @Nullable
    public final Function3<Integer, Integer, Integer, Unit> getChildClickListener() {
        // This is an unchecked cast from the wildcard-typed field, and it returns the same object
        // that was set.
        return (Function3<Integer, Integer, Integer, Unit>) childClickListener;
    }

    public final void setChildClickListener(@Nullable Function3<? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        this.childClickListener = listener;
    }

    // Binds the data binding to the item view as soon as the holder is created
    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull ApplicableActivitiesBean item) {
        RecycleItemRebateApplyBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The false flag is interpreted inside ActivityRebateAdapter. Registering bt_apply as a
        // child-click id is what routes that button's clicks to the listener below.
        ActivityRebateAdapter adapter = new ActivityRebateAdapter(false);
        adapter.addChildClickViewIds(R.id.bt_apply);
        adapter.setList(item.getActivities());

        if (binding != null) {
            if (binding.recyclerView != null) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            if (binding.recyclerView != null) {
                binding.recyclerView.setAdapter(adapter);
            }
        }

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.bt_apply) {
                if (childClickListener != null) {
                    // Fires only for the apply button, and only when a listener is set. It passes
                    // the child's type, getItemPosition(item) and the child position inside this row's list.
                    childClickListener.invoke(adapter.getItem(position).getType(), getItemPosition(item), position);
                }
            }
        });

        // executePendingBindings applies the new item right away, so a recycled row does not keep
        // showing the previous group's values until the next frame.
        if (binding != null) {
            binding.setApplicableActivities(item);
            binding.executePendingBindings();
        }
    }
}
