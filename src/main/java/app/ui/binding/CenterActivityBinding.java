/*
 * Abstract binding that gives the activity center screen final references to its title bar, a
 * linear container, the list and the refresh layout. A concrete subclass finds the four views and
 * passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * The views of R.layout.activity_centeractivity: the title bar, the time-limited task entry, the
 * activities list pulled to refresh.
 */
public abstract class CenterActivityBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The binding component, root and local field count go to ViewDataBinding first; the views are
     * then stored in parameter order.
     */
    public CenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BamenActionBar actionBar, LinearLayout listContainer, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
