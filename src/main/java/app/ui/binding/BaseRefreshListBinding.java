/*
 * Abstract binding with final references to a list and the refresh layout around it. Both are set
 * once by the constructor, which a concrete subclass calls after finding both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of a plain refreshable list (thematic_game_fragment): the recycler view inside its
 * refresh layout.
 */
public abstract class BaseRefreshListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The local field count passes through unchanged to ViewDataBinding.
     */
    public BaseRefreshListBinding(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
