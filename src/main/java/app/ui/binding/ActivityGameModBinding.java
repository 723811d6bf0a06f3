/*
 * Holds typed references to the action bar, the list and the pull-to-refresh container of the
 * activity_game_mod layout, and offers static ways to obtain such a binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, while bind wraps a view
 * tree that was already inflated from it. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the concrete object handed back
 * is the one the data binding library registers for this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityGameModBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Receives views that the concrete subclass has already located; _localFieldCount is the
     * number of observable slots the base class reserves, and it is passed through unchanged.
     */
    public ActivityGameModBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; attachToRoot decides
        // whether the inflated tree is added to root or only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast is needed because this call's return type is inferred as ActivityGameModBinding
        // from the cast target; a different binding class registered for the layout would fail
        // here with ClassCastException.
        return (ActivityGameModBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_mod,
            root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityGameModBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_mod, null, false,
            bindingComponent);
    }

    public static ActivityGameModBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameModBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Wraps an existing view tree inflated from activity_game_mod instead of inflating a new
        // one.
        return (ActivityGameModBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_game_mod);
    }
}
