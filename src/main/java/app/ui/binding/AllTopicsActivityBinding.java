/*
 * Gives a screen's code typed, final references to its title bar, list and refresh layout. A
 * concrete subclass finds the three views and hands them in through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/** The views of R.layout.all_topics_activity: the title bar and the topics list pulled to refresh. */
public abstract class AllTopicsActivityBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The three views arrive already found. The binding component, root and local field count go
     * straight to ViewDataBinding before the fields are set.
     */
    public AllTopicsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BamenActionBar toolbar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
