/*
 * Holds the views of the item_app_details_strategy layout, an image grid and three text views for
 * title, content and time, along with a bindable StrategyListInfo. The abstract setStrategyInfo is
 * left to subclasses, and getStrategyInfo returns mStrategyInfo as it stands. The static inflate
 * and bind overloads mirror one another: the short forms fill in
 * DataBindingUtil.getDefaultComponent() and then delegate to ViewDataBinding for the same layout.
 * The constructor only stores the four views handed in and passes localFieldCount on to the base.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;

public abstract class AppDetailsStrategyBinding extends ViewDataBinding {

    @NonNull
    public final AssNineGridView imageGrid;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView contentView;

    @NonNull
    public final AppCompatTextView timeView;

    @Bindable
    public StrategyListInfo mStrategyInfo;

    public AppDetailsStrategyBinding(Object bindingComponent, View root, int localFieldCount,
                                        AssNineGridView imageGrid, AppCompatTextView titleView, AppCompatTextView contentView,
                                        AppCompatTextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.imageGrid = imageGrid;
        this.titleView = titleView;
        this.contentView = contentView;
        this.timeView = timeView;
    }

    /**
     * Abstract, so each concrete binding decides how the bean reaches the views; a null argument
     * is allowed.
     */
    public abstract void setStrategyInfo(@Nullable StrategyListInfo strategyInfo);

    @Nullable
    public StrategyListInfo getStrategyInfo() {
        return mStrategyInfo;
    }

    @NonNull
    public static AppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the layout to resolve to a subclass of this type; otherwise it throws
        // ClassCastException.
        return (AppDetailsStrategyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_app_details_strategy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the item view comes back detached and has no parent layout
        // parameters.
        return (AppDetailsStrategyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_app_details_strategy, (ViewGroup)null, false, bindingComponent);
    }

    public static AppDetailsStrategyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppDetailsStrategyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; it must be the root of item_app_details_strategy.
        return (AppDetailsStrategyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_app_details_strategy);
    }
}
