package app.usercenter.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View holder for fragment_rebate_apply (the "can apply" rebate tab): the list, its refresh layout
 * and the included one-game batch panel.
 */
public abstract class FragmentRebateApplyBinding extends ViewDataBinding {
    @NonNull
    public final SingleGameApplicationBinding gameRebate;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentRebateApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SingleGameApplicationBinding gameRebate, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameRebate = gameRebate;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
