/*
 * Gives typed access to the action bar, recycler view and SmartRefreshLayout of
 * R.layout.activity_mod_choose_game. The non-deprecated inflate and bind overloads delegate to the
 * deprecated ones, passing DataBindingUtil.getDefaultComponent(). Those in turn call
 * ViewDataBinding with the fixed layout id and cast the result. The three views are held in final
 * fields set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityModChooseGameBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The superclass takes the component, the root view and the local field count. After it
     * returns, the three views are stored in the order given.
     */
    public ActivityModChooseGameBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static ActivityModChooseGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToParent z is ignored when viewGroup is null. DataBindingUtil.getDefaultComponent() is used as the component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModChooseGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityModChooseGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityModChooseGameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mod_choose_game, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not applied until
     * a caller adds the root to a container.
     */
    @NonNull
    public static ActivityModChooseGameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityModChooseGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false for attach are passed explicitly, which is the route the
        // one-argument inflate takes.
        return (ActivityModChooseGameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mod_choose_game, null, false, obj);
    }

    @Deprecated
    public static ActivityModChooseGameBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast succeeds only if view is the root of activity_mod_choose_game and its binding
        // is this type.
        return (ActivityModChooseGameBinding) ViewDataBinding.bind(obj, view, R.layout.activity_mod_choose_game);
    }
}
