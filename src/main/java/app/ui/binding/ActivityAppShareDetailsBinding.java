/*
 * Abstract binding for the activity_app_share_details layout. It holds final references to that
 * layout's views, including two nested bindings for included layouts, and a bindable shareInfo
 * view model. A concrete subclass builds it, passes the views in the constructor's parameter
 * order, and implements setShareInfo. The static inflate and bind methods go through
 * ViewDataBinding with the layout id. The overloads that take no component substitute
 * DataBindingUtil.getDefaultComponent(), so the four-argument inflate, the two-argument inflate
 * and the two-argument bind do the work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.AppDetailsHeaderView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.appdetails.comment.AppDetailViewModel;

public abstract class ActivityAppShareDetailsBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout tabsContainer;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final AppDetailProgressButton downloadButton;

    @NonNull
    public final AppDetailProgressButton updateButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button openButton;

    @NonNull
    public final AppDetailProgressButton installButton;

    /**
     * Holds the binding of an included layout rather than a plain view. The constructor registers
     * it as contained by this binding.
     */
    @NonNull
    public final AppDetailRecommendBinding bottomBar;

    @NonNull
    public final AppDetailsHeaderView header;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final RelativeLayout layoutThree;

    @NonNull
    public final RelativeLayout layoutFour;

    /**
     * Also a nested binding for an included layout, and it is registered the same way as
     * bottomBar.
     */
    @NonNull
    public final ShareComeNameBinding recommendLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Each argument is stored straight into the field of the same position, so a subclass must
     * keep the order. For example, swapping the three AppDetailProgressButton arguments still
     * compiles but makes downloadButton, updateButton and installButton refer to the wrong views.
     */
    public ActivityAppShareDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BamenActionBar actionBar, TextView title, LinearLayout tabsContainer,
        TextView subtitle, AppDetailProgressButton downloadButton,
        AppDetailProgressButton updateButton, CoordinatorLayout coordinator, AppBarLayout appBar,
        Button openButton, AppDetailProgressButton installButton,
        AppDetailRecommendBinding bottomBar, AppDetailsHeaderView header, ViewPager viewPager,
        MagicIndicator indicator, LinearLayout layoutOne, LinearLayout layoutTwo, TextView infoText,
        RelativeLayout layoutThree, RelativeLayout layoutFour, ShareComeNameBinding recommendLayout,
        CollapsingToolbarLayout collapsingToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.title = title;
        this.tabsContainer = tabsContainer;
        this.subtitle = subtitle;
        this.downloadButton = downloadButton;
        this.updateButton = updateButton;
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.openButton = openButton;
        this.installButton = installButton;
        this.bottomBar = bottomBar;
        // Links the included binding to this parent binding so it is handled as a child when
        // bindings run. recommendLayout gets the same call below.
        setContainedBinding(bottomBar);
        this.header = header;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.infoText = infoText;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.recommendLayout = recommendLayout;
        setContainedBinding(recommendLayout);
        this.collapsingToolbar = collapsingToolbar;
    }

    //region Inflate && Bind
    @NonNull
    public static ActivityAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. With attachToRoot true, the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppShareDetailsBinding bind(@NonNull View view) {
        // Passes the default component to the deprecated overload, which does the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    //region class fields
    @Bindable
    public AppDetailViewModel shareInfo;

    /**
     * Returns the shareInfo field unchanged, which is null until something stores a value.
     */
    @Nullable
    public AppDetailViewModel getShareInfo() {
        return shareInfo;
    }

    public abstract void setShareInfo(@Nullable AppDetailViewModel shareInfo);
    //endregion

    @Deprecated
    @NonNull
    public static ActivityAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only because this layout id yields a binding of this type.
        return (ActivityAppShareDetailsBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_app_share_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the new tree comes back detached and no parent layout
        // params are applied.
        return (ActivityAppShareDetailsBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_app_share_details, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityAppShareDetailsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from the share-details layout instead of
        // inflating a new one.
        return (ActivityAppShareDetailsBinding)ViewDataBinding.bind(bindingComponent, view,
            R.layout.activity_app_share_details);
    }
    //endregion
}
