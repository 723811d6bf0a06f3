/*
 * Abstract binding for the fragment_classification_comment layout. It holds the layout's
 * RecyclerView and SmartRefreshLayout as final fields that a subclass passes in, in declaration
 * order. The static factories wrap ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * that layout id. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ClassificationCommentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Takes the list first and the refresh layout second, and stores them in that order. The
     * parameter types differ, so a swapped call fails to compile.
     */
    public ClassificationCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    //region Inflate && Bind
    @NonNull
    public static ClassificationCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. With attachToRoot true, the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ClassificationCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClassificationCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal's generic return type lets this return without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_classification_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ClassificationCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClassificationCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the view comes back detached and gets no layout params
        // from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_classification_comment, null, false, bindingComponent);
    }

    @Deprecated
    public static ClassificationCommentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an existing view inflated from this layout. The explicit cast is needed because
        // ViewDataBinding.bind is called here instead of inflateInternal.
        return (ClassificationCommentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_classification_comment);
    }
    //endregion
}
