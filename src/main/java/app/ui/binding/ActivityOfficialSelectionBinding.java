/*
 * Declares typed handles for the views of the activity_centeractivity layout: an action bar, a
 * list container, a RecyclerView and a SmartRefreshLayout. A concrete subclass finds these views
 * and passes them to the constructor, which only stores them beside the ViewDataBinding state. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the binding component. Callers receive this abstract
 * type, and the returned object must be an instance of it or the casts throw ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityOfficialSelectionBinding extends ViewDataBinding {


    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed local fields; the
     * four views are stored exactly as given.
     */
    public ActivityOfficialSelectionBinding(Object bindingComponent, View root, int localFieldCount, BamenActionBar actionBar,
                                               LinearLayout listContainer, RecyclerView recyclerView,
                                               SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityOfficialSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last passed to
        // DataBindingUtil.setDefaultComponent, or null if it was never set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static  ActivityOfficialSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; when it is false root
        // only supplies layout parameters.
        return (ActivityOfficialSelectionBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_centeractivity,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static  ActivityOfficialSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static  ActivityOfficialSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object bindingComponent) {
        // No parent is passed, so parent layout parameters are not applied and the returned root
        // view stays detached.
        return (ActivityOfficialSelectionBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_centeractivity,
                (ViewGroup)null,
                false, bindingComponent);
    }

    public static  ActivityOfficialSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static  ActivityOfficialSelectionBinding bind(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated instead of inflating a new one; the view must be
        // the root of activity_centeractivity.
        return (ActivityOfficialSelectionBinding)ViewDataBinding.bind(bindingComponent,
                view,
                R.layout.activity_centeractivity);
    }
}
