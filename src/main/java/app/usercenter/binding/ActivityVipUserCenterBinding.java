/*
 * Holds typed references to the views of activity_new_vip_user_center1: an action button, three
 * recycler lists, seven text views, layout containers, the nested binding of an included user-info
 * layout, and one bindable VipCenterVM. The constructor stores the views and links the include as
 * a contained binding. The VipCenterVM reaches the layout only through setViewModel, which the
 * concrete binding implements. All static factories build or attach instances against this single
 * layout id.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.usercenter.vm.VipCenterVM;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityVipUserCenterBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final VipCenterHeadBinding includeUserInfo;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerGames;
    @NonNull
    public final RecyclerView recyclerTasks;
    @NonNull
    public final RecyclerView recyclerGifts;
    @NonNull
    public final RelativeLayout relativeLayoutTop;
    @NonNull
    public final RelativeLayout relativeLayoutBottom;
    @NonNull
    public final TextView textLevel;
    @NonNull
    public final TextView textExp;
    @NonNull
    public final TextView textCoins;
    @NonNull
    public final TextView textDays;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textDesc;
    /**
     * getViewModel returns null until a model has been set.
     */
    @Bindable
    public VipCenterVM viewModel;

    /**
     * Several parameters share a type: three RecyclerViews and seven TextViews. A caller that
     * swaps two of them still compiles but binds the wrong view to each field.
     */
    public ActivityVipUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, VipCenterHeadBinding includeUserInfo, ConstraintLayout constraintLayout, ImageView imageView
        , NestedScrollView nestedScrollView, RecyclerView recyclerGames, RecyclerView recyclerTasks, RecyclerView recyclerGifts
        , RelativeLayout relativeLayoutTop, RelativeLayout relativeLayoutBottom, TextView textLevel, TextView textExp
        , TextView textCoins, TextView textDays, TextView textTitle, TextView textSubtitle
        , TextView textDesc
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.includeUserInfo = includeUserInfo;
        // Makes this binding the container of the user-info include. A rebind requested by the
        // include is then forwarded to this binding instead of being scheduled on its own.
        setContainedBinding(this.includeUserInfo);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.nestedScrollView = nestedScrollView;
        this.recyclerGames = recyclerGames;
        this.recyclerTasks = recyclerTasks;
        this.recyclerGifts = recyclerGifts;
        this.relativeLayoutTop = relativeLayoutTop;
        this.relativeLayoutBottom = relativeLayoutBottom;
        this.textLevel = textLevel;
        this.textExp = textExp;
        this.textCoins = textCoins;
        this.textDays = textDays;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDesc = textDesc;
    }
    /**
     * Abstract, so the concrete binding decides how the new model is stored and which layout
     * expressions are re-evaluated.
     */
    public abstract void setViewModel(@Nullable VipCenterVM viewModel);

    @Nullable
    public VipCenterVM getViewModel() {
        return viewModel;
    }
    @NonNull
    public static ActivityVipUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already built from activity_new_vip_user_center1, such as one set as an
     * activity's content, using the default binding component.
     */
    public static ActivityVipUserCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVipUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflation paths end here or in the next overload with the same layout id. Switching
        // layouts therefore means editing each of the three static calls.
        return (ActivityVipUserCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_vip_user_center1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityVipUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityVipUserCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_vip_user_center1, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityVipUserCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityVipUserCenterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_new_vip_user_center1);
    }
}
