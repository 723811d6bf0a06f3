/*
 * Gives typed access to the views of the activity_earn_beans_center layout, including nested
 * bindings for two included layouts, and holds two bindable variables. Callers get an instance
 * only through the static inflate and bind methods, which all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result.
 * The concrete binding passes the views to the constructor and implements both abstract setters.
 * Assigning the public variable fields directly does not go through those setters.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import page.viewmodel.SignInViewModel;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityEarnBeansCenterBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout layoutBeans;
    @NonNull
    public final LinearLayout layoutTasks;
    @NonNull
    public final LinearLayout layoutExchange;
    @NonNull
    public final IncludeCoinsBinding includeCoins;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TaskCenterHeadBinding includeBottomBar;
    @NonNull
    public final RecyclerView recyclerFirst;
    @NonNull
    public final RecyclerView recyclerSecond;
    @NonNull
    public final RecyclerView recyclerThird;
    @NonNull
    public final TextView textTitle;
    /**
     * The types are as declared: clickHandler holds a SignInViewModel and viewModel holds a
     * ClickHandler.
     */
    @Bindable
    public SignInViewModel clickHandler;
    @Bindable
    public ClickHandler viewModel;

    /**
     * The views arrive already found and are only stored. The one extra step is for each
     * included-layout binding: it is registered with setContainedBinding, so it is treated as a
     * child of this binding instead of standing alone.
     */
    public ActivityEarnBeansCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar, ImageView imageView, LinearLayout layoutBeans, LinearLayout layoutTasks
        , LinearLayout layoutExchange, IncludeCoinsBinding includeCoins, ScrollView scrollView, TaskCenterHeadBinding includeBottomBar
        , RecyclerView recyclerFirst, RecyclerView recyclerSecond, RecyclerView recyclerThird, TextView textTitle
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.imageView = imageView;
        this.layoutBeans = layoutBeans;
        this.layoutTasks = layoutTasks;
        this.layoutExchange = layoutExchange;
        this.includeCoins = includeCoins;
        // This runs right after the field is assigned because the call reads the stored binding.
        // The bottom-bar include gets the same call.
        setContainedBinding(this.includeCoins);
        this.scrollView = scrollView;
        this.includeBottomBar = includeBottomBar;
        setContainedBinding(this.includeBottomBar);
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.textTitle = textTitle;
    }
    /**
     * This setter is abstract. getClickHandler only reads the field back, so it returns null until
     * a value is set.
     */
    public abstract void setClickHandler(@Nullable SignInViewModel clickHandler);

    @Nullable
    public SignInViewModel getClickHandler() {
        return clickHandler;
    }
    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    @Nullable
    public ClickHandler getViewModel() {
        return viewModel;
    }
    /**
     * Uses the library's default binding component. When attachToRoot is false, root only supplies
     * layout parameters and the new view is returned unattached.
     */
    @NonNull
    public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to a view hierarchy already inflated from activity_earn_beans_center instead of
     * inflating a new one.
     */
    public static ActivityEarnBeansCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        // Changing only the id to another layout would fail here with a ClassCastException.
        return (ActivityEarnBeansCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_earn_beans_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityEarnBeansCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_earn_beans_center, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityEarnBeansCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityEarnBeansCenterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_earn_beans_center);
    }
}
