/*
 * Shows selectable child users through data binding. convert only hands each ChildUsersBean to the
 * row's SelectTrumpetBinding.
 */
package app.center.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;

import app.ui.binding.SelectTrumpetBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TrumpetSelectAdapter extends BaseQuickAdapter<ChildUsersBean, BaseDataBindingHolder<SelectTrumpetBinding>> {

    public TrumpetSelectAdapter(@NotNull List<ChildUsersBean> data) {
        super(R.layout.item_select_trumpet, data);
    }

    @Override
    public void convert(@NotNull BaseDataBindingHolder<SelectTrumpetBinding> holder, @NotNull ChildUsersBean item) {
        SelectTrumpetBinding binding = holder.getDataBinding();
        // The binding is null when the row's view has no data binding, and the row is then left
        // unchanged.
        if (binding != null) {
            binding.setChildUsers(item);
            // Applies the new bean at once instead of on the next frame, so a recycled row does
            // not briefly show the previous user.
            binding.executePendingBindings();
        }
    }
}
