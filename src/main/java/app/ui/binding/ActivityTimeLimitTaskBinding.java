/*
 * Binds the activity_time_limit_task layout, exposing its action bar and RecyclerView and holding
 * a TimeLimitTaskVM as the layout's bindable variable. Views are fixed once the constructor runs.
 * The view model is stored in a public field whose setter is left abstract for a concrete
 * subclass, while getViewModel simply reads the field. Static inflate and bind methods reach a
 * concrete instance through ViewDataBinding with this layout id, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import app.viewmodel.task.TimeLimitTaskVM;

public abstract class ActivityTimeLimitTaskBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public TimeLimitTaskVM viewModel;

    public ActivityTimeLimitTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }
    /**
     * Left to the concrete subclass, which decides how the value reaches the field and what is
     * redrawn; a null argument is permitted by the annotation.
     */
    public abstract void setViewModel(@Nullable TimeLimitTaskVM viewModel);

    @Nullable
    public TimeLimitTaskVM getViewModel() {
        // Returns the current field value without any copy, so it may be null before setViewModel
        // has been called.
        return viewModel;
    }


    @NonNull
    public static ActivityTimeLimitTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the component-taking overload using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTimeLimitTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal's generic return type is inferred as ActivityTimeLimitTaskBinding from
        // the method signature.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_limit_task,
            root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTimeLimitTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent; the caller must insert getRoot() somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTimeLimitTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_limit_task, null, false,
            bindingComponent);
    }

    public static ActivityTimeLimitTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTimeLimitTaskBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds to an already-inflated activity_time_limit_task tree rather than creating a new
        // one.
        return (ActivityTimeLimitTaskBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_time_limit_task);
    }
}
