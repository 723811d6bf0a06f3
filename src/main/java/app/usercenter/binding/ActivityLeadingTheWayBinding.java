/*
 * Exposes the thirty-three views of activity_leading_the_way as final fields and carries two
 * independent bindable variables, a ClickHandler and a LeadingTheWayVM. The static factories
 * either inflate that layout or bind a view tree already built from it. The non-deprecated
 * overloads supply the default binding component and delegate to the deprecated ones that call the
 * library. The views are set once in the constructor. Each variable stays null until its abstract
 * setter, implemented by the concrete subclass, is called, and nothing in this class ties one
 * setter to the other.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import app.usercenter.vm.LeadingTheWayVM;

/**
 * Holds the views of activity_leading_the_way and two bound variables, a ClickHandler and a
 * LeadingTheWayVM, each with an abstract setter.
 */
public abstract class ActivityLeadingTheWayBinding extends ViewDataBinding {

    @NonNull
    public final Button startButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final View divider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final GradationScrollView scrollView;

    /**
     * One of two separate lists in this layout; each needs its own adapter and layout manager
     * before it shows any items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Independent of recyclerView; filling one list does not fill the other.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout firstPanel;

    @NonNull
    public final RelativeLayout secondPanel;

    @NonNull
    public final RelativeLayout thirdPanel;

    @NonNull
    public final RelativeLayout fourthPanel;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final TextView tenthText;

    @NonNull
    public final TextView eleventhText;

    @NonNull
    public final TextView twelfthText;

    @NonNull
    public final TextView thirteenthText;

    @NonNull
    public final TextView fourteenthText;

    @NonNull
    public final TextView fifteenthText;

    @NonNull
    public final View footerDivider;

    /**
     * The screen's click handler (the layout's "handler" variable).
     */
    @Bindable
    public ClickHandler commonViewModel;

    @Bindable
    public LeadingTheWayVM leadingViewModel;

    public ActivityLeadingTheWayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button startButton, ConstraintLayout rootLayout,
        ImageView bannerImage, View divider, View bottomDivider, ImageView iconImage,
        ImageView closeIcon, LinearLayout tabLayout, LinearLayout listLayout,
        GradationScrollView scrollView, RecyclerView recyclerView, RecyclerView secondRecyclerView,
        SmartRefreshLayout refreshLayout, RelativeLayout firstPanel, RelativeLayout secondPanel,
        RelativeLayout thirdPanel, RelativeLayout fourthPanel, TextView firstText,
        TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
        TextView sixthText, TextView seventhText, TextView eighthText, TextView ninthText,
        TextView tenthText, TextView eleventhText, TextView twelfthText, TextView thirteenthText,
        TextView fourteenthText, TextView fifteenthText, View footerDivider) {
        // Runs the library constructor first, then copies the views in parameter order. Many
        // arguments share a type, such as the fifteen TextViews and four RelativeLayouts. Swapping
        // two of them would still compile but would leave fields pointing at the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
        this.iconImage = iconImage;
        this.closeIcon = closeIcon;
        this.tabLayout = tabLayout;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.refreshLayout = refreshLayout;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.footerDivider = footerDivider;
    }

    @NonNull
    public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root has no layout parameters from a
        // container until the caller adds it to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type argument fixes the return type; the layout id chooses which layout is
        // inflated and bound.
        return ViewDataBinding.<ActivityLeadingTheWayBinding>inflateInternal(inflater, R.layout.activity_leading_the_way, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityLeadingTheWayBinding>inflateInternal(inflater, R.layout.activity_leading_the_way, null, false, component);
    }

    public static ActivityLeadingTheWayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLeadingTheWayBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view tree already inflated from activity_leading_the_way; the cast relies on
        // that layout id mapping to this binding class.
        return (ActivityLeadingTheWayBinding)bind(component, view, R.layout.activity_leading_the_way);
    }

    @Nullable
    public ClickHandler getCommonViewModel() {
        // Null until setCommonViewModel has been called.
        return commonViewModel;
    }

    public abstract void setCommonViewModel(@Nullable ClickHandler commonViewModel);

    @Nullable
    public LeadingTheWayVM getLeadingViewModel() {
        // Null until setLeadingViewModel has been called, regardless of whether commonViewModel is
        // set.
        return leadingViewModel;
    }

    /**
     * Implemented by the concrete subclass and independent of setCommonViewModel; either may be
     * called first.
     */
    public abstract void setLeadingViewModel(@Nullable LeadingTheWayVM leadingViewModel);
}
