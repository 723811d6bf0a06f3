/*
 * Abstract binding for the fragment_app_details_comment layout. It exposes the layout's image
 * view, list and SmartRefreshLayout as final fields that a subclass constructor sets once. The
 * static inflate and bind methods wrap ViewDataBinding calls with that layout id. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and then delegate to the deprecated ones
 * that take a component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AppDetailsCommentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBackTop;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The view arguments have to come in the order the fields are declared: ivBackTop, recycler, then
     * refreshLayout.
     */
    public AppDetailsCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBackTop, RecyclerView recycler, SmartRefreshLayout refreshLayout) {
        // The base constructor receives the root view and the count of observable local fields
        // before the three views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    //region Inflate && Bind
    @NonNull
    public static AppDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. attachToRoot decides
        // whether the tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppDetailsCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // No cast is written because inflateInternal is generic and infers its result type from
        // this method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the inflated tree is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_comment, null, false,
            bindingComponent);
    }

    @Deprecated
    public static AppDetailsCommentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Unlike the inflate paths, the result of ViewDataBinding.bind is cast explicitly to this
        // type.
        return (AppDetailsCommentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_app_details_comment);
    }
    //endregion
}
