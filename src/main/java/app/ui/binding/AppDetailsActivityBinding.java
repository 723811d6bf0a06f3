/*
 * Holds typed references to the views with IDs in the activity_app_details layout, plus five
 * bindings for included sub-layouts, and offers static factories that either inflate that layout
 * or bind a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_app_details. The shorter overloads only fill in
 * DataBindingUtil's default component. The constructor stores each argument and registers each
 * include binding as contained by this one. The AppDetailViewModel sits in a bindable field whose
 * setter is left abstract.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.appdetails.comment.AppDetailViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.AppDetailsHeaderView;
import com.torvenix.pellanix.basecommons.view.BmCoordinatorLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.mediaplayer.dkplayer.BmVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 应用详情页面DataBinding 引用类
 * 对应的布局文件为 activity_app_details.xml
 * 通过该类可以获取到布局中设置了ID的控件
 */
public abstract class AppDetailsActivityBinding extends ViewDataBinding {

    // 页面根容器
    @NonNull
    public final LinearLayout rootLayout;
    // 顶部操作栏
    @NonNull
    public final BamenActionBar actionBar;
    // 详情页面内容容器
    @NonNull
    public final ViewPager viewPager;
    // 状态栏占位视图
    @NonNull
    public final View statusBarSpace;
    // 应用头部信息
    @NonNull
    public final AppDetailsHeaderView headerView;
    // 指示器
    @NonNull
    public final MagicIndicator magicIndicator;
    // 信息卡片
    @NonNull
    public final CardView infoCard;
    /**
     * Binding of an included sub-layout rather than a plain view; the constructor hands it to
     * setContainedBinding, so its rebinds run under this parent binding.
     */
    @NonNull
    public final DetailModificationCharacteristicsBinding includedInfo;
    // 协调者布局
    @NonNull
    public final BmCoordinatorLayout coordinatorLayout;
    // 应用栏布局
    @NonNull
    public final AppBarLayout appBarLayout;
    // 视频播放器
    @NonNull
    public final BmVideoView videoView;
    /**
     * Include binding like includedInfo; the constructor stores it and registers it as contained
     * in the same way.
     */
    @NonNull
    public final IncludeAppDetailDescriptionBinding includedScreenshots;
    /**
     * Plain container view with no comment in the layout mapping; the constructor only stores it,
     * with no extra registration.
     */
    @NonNull
    public final LinearLayout bottomContainer;
    // 下载按钮
    @NonNull
    public final TextView downloadText;
    /**
     * Include binding, stored and then passed to setContainedBinding like the other four include
     * fields.
     */
    @NonNull
    public final IncludeAppDetailRecommendBinding includedRating;
    // 简介布局
    @NonNull
    public final RelativeLayout introLayout;
    @NonNull
    public final IncludeAppDetailBottomBinding includedComments;
    /**
     * Plain RelativeLayout reference; unlike the include fields next to it, it needs no
     * contained-binding registration.
     */
    @NonNull
    public final RelativeLayout tagLayout;
    @NonNull
    public final IncludeDetailWelfareTaskBinding includedRelated;
    // 折叠工具栏布局
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * The only non-final field: it is never set in the constructor, so it stays null until
     * assigned directly or through the abstract setter.
     */
    @Bindable
    public AppDetailViewModel viewModel;

    /**
     * 构造方法：初始化控件引用
     */
    public AppDetailsActivityBinding(Object bindingComponent, View root, int localFieldCount,
                                      LinearLayout rootLayout, BamenActionBar actionBar, ViewPager viewPager,
                                      AppDetailsHeaderView headerView, MagicIndicator magicIndicator, CardView infoCard,
                                      DetailModificationCharacteristicsBinding includedInfo, BmCoordinatorLayout coordinatorLayout,
                                      AppBarLayout appBarLayout, BmVideoView videoView,
                                      IncludeAppDetailDescriptionBinding includedScreenshots,
                                      LinearLayout bottomContainer, TextView downloadText, IncludeAppDetailRecommendBinding includedRating,
                                      RelativeLayout introLayout, IncludeAppDetailBottomBinding includedComments,
                                      RelativeLayout tagLayout, IncludeDetailWelfareTaskBinding includedRelated,
                                      CollapsingToolbarLayout collapsingToolbar, View statusBarSpace) {
        // The super call must come first; it passes the component, root view and observable-field
        // count to ViewDataBinding before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.viewPager = viewPager;
        this.headerView = headerView;
        this.magicIndicator = magicIndicator;
        this.infoCard = infoCard;
        this.includedInfo = includedInfo;
        // Storing each include binding and then registering it is repeated for all five include
        // fields; skipping the registration would detach that include's rebinds from this binding.
        setContainedBinding(includedInfo);
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.videoView = videoView;
        this.includedScreenshots = includedScreenshots;
        setContainedBinding(includedScreenshots);
        this.bottomContainer = bottomContainer;
        this.downloadText = downloadText;
        this.includedRating = includedRating;
        setContainedBinding(includedRating);
        this.introLayout = introLayout;
        this.includedComments = includedComments;
        setContainedBinding(includedComments);
        this.tagLayout = tagLayout;
        this.includedRelated = includedRelated;
        setContainedBinding(includedRelated);
        this.collapsingToolbar = collapsingToolbar;
        // Assigned last although it is declared near the top; the parameter order, not the field
        // order, decides which argument fills each field.
        this.statusBarSpace = statusBarSpace;
    }

    /**
     * 获取 {@link #viewModel} 字段的当前值。
     *
     * @return Bindable 字段 {@link #viewModel} 的当前值。
     */
    @Nullable
    public AppDetailViewModel getViewModel() {
        // Returns the field as stored, with no fallback, so callers get null while no view model
        // is set.
        return viewModel;
    }

    /**
     * Non-deprecated entry point; it forwards to the four-argument overload with DataBindingUtil's
     * default component.
     */
    @NonNull
    public static AppDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_app_details, using the default component.
     */
    public static AppDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here; the layout ID tells inflateInternal which layout to
        // inflate and which binding type to build.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_* attributes have no parent
     * to resolve against until the view is added somewhere.
     */
    @NonNull
    public static AppDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_details, null, false, component);
    }

    @Deprecated
    public static AppDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID picks the binding class in ViewDataBinding.bind, and the result is cast to
        // this type.
        return (AppDetailsActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_app_details);
    }

    /**
     * 设置 {@link #viewModel} 的值。
     *
     * @param v 新值。
     */
    public abstract void setViewModel(@Nullable AppDetailViewModel v);

}
