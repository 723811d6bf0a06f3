/*
 * Gives typed access to five views of the activity_game_short_video_library layout: an action bar,
 * a refresh layout, a linear content layout and two recycler views. The inflateView and bindView
 * overloads that take no component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding and cast the result
 * to this type. The view fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class GameShortVideoLibraryBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    /**
     * This and secondRecyclerView share a type, so only their position among the constructor
     * arguments tells them apart.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * Two parameters are RecyclerView, so swapping recyclerView and secondRecyclerView would still
     * compile and would bind the wrong lists; callers must keep this order.
     */
    public GameShortVideoLibraryBinding(Object bindingComponent, View root, int localFieldCount
        , BamenActionBar actionBar, RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout, LinearLayoutCompat contentLayout
        , RecyclerView secondRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.secondRecyclerView = secondRecyclerView;
    }

    @NonNull
    public static GameShortVideoLibraryBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so a component installed through
        // DataBindingUtil.setDefaultComponent also applies here.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GameShortVideoLibraryBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameShortVideoLibraryBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The root supplies layout params and receives the inflated view only when attachToRoot is
        // true.
        return (GameShortVideoLibraryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_short_video_library, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GameShortVideoLibraryBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameShortVideoLibraryBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return (GameShortVideoLibraryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_short_video_library, null, false, bindingComponent);
    }

    @Deprecated
    public static GameShortVideoLibraryBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (GameShortVideoLibraryBinding)bind(bindingComponent, view, R.layout.activity_game_short_video_library);
    }
}
