/*
 * Wraps the activity_game_search layout: the static inflate and bind methods create the view tree
 * or attach to an existing one through the data binding runtime, and the constructor keeps typed
 * references to its views. Overloads without a component argument delegate to the ones that take
 * one, passing DataBindingUtil.getDefaultComponent(). The two included layouts are held as child
 * bindings. The single bindable variable is read through getSearchInfo, while its setter is left
 * abstract for a concrete subclass.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;
import com.torvenix.pellanix.forum.widget.SideBar;

import account.verify.viewmodel.ViewClickListener;

public abstract class ActivityGameSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SideBar sideBar;
    @NonNull
    public final FlowLineNewLinLayout flowLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final GameSearchHeaderBinding headerInclude;
    @NonNull
    public final IncludeSearchHeadBinding bannerInclude;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final RecyclerView historyList;
    /**
     * Backing field for the searchInfo variable. getSearchInfo returns it directly, and nothing in
     * this class writes it, so it is null until a setter implementation assigns it.
     */
    @Bindable
    public ViewClickListener mSearchInfo;

    /**
     * The views arrive already resolved from the inflated tree. _localFieldCount sizes the base
     * class's table of observed fields, one entry per observable slot the subclass uses.
     */
    public ActivityGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, TextView titleText, SideBar sideBar, FlowLineNewLinLayout flowLayout, FrameLayout frameContainer,
            LinearLayout linearContainer, ImageView logoImage, GameSearchHeaderBinding headerInclude, IncludeSearchHeadBinding bannerInclude,
            RecyclerView resultList, RecyclerView historyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.sideBar = sideBar;
        this.flowLayout = flowLayout;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.logoImage = logoImage;
        this.headerInclude = headerInclude;
        // Registering each include as a contained binding links it to this parent, so a rebind the
        // child requests is driven from this binding instead of running on its own.
        setContainedBinding(this.headerInclude);
        this.bannerInclude = bannerInclude;
        setContainedBinding(this.bannerInclude);
        this.resultList = resultList;
        this.historyList = historyList;
    }

    @Nullable
    public ViewClickListener getSearchInfo() {
        return mSearchInfo;
    }

    /**
     * Left abstract: the implementing subclass decides how the value is stored and when the views
     * are rebound.
     */
    public abstract void setSearchInfo(@Nullable ViewClickListener searchInfo);

    @NonNull
    public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root supplies layout params but the
        // view is not added; the caller must add it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the new root view gets no layout
        // params from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_search, null, false, component);
    }

    public static ActivityGameSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view that was already inflated from activity_game_search rather than
        // inflating again; the cast relies on the runtime returning a binding for that layout.
        return (ActivityGameSearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_game_search);
    }
}
