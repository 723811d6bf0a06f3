package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 游戏短视频页面DataBinding 引用类
 * 对应的布局文件为 fragment_game_short_video.xml
 * 通过该类可以轻松获取到布局中所有包含ID的控件实例
 */
public abstract class GameShortVideoFragmentBinding extends ViewDataBinding {

    // 应用栏布局
    @NonNull
    public final AppBarLayout appBarLayout;
    // 背景图
    @NonNull
    public final ImageView backgroundImage;
    // 加载动画视图
    @NonNull
    public final CustomLottieView loadingView;
    // 空状态图标
    @NonNull
    public final ImageView emptyImage;
    // 空状态文本
    @NonNull
    public final TextView emptyText;
    // 视频列表
    @NonNull
    public final RecyclerView videoList;
    // 标签列表
    @NonNull
    public final RecyclerView tabList;
    // 智能刷新布局
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // 顶部分割线
    @NonNull
    public final View headerDivider;
    // 顶部标题栏
    @NonNull
    public final RelativeLayout topBar;
    // 工具栏容器
    @NonNull
    public final LinearLayoutCompat toolbarContainer;
    // 评论列表
    @NonNull
    public final RecyclerView commentList;
    // 计数文本
    @NonNull
    public final TextView counterText;
    // 底部分割线
    @NonNull
    public final View footerDivider;

    /**
     * 构造方法：初始化控件引用
     *
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @param root             布局根视图
     * @param localFieldCount  本地字段数（系统内部使用）
     * @param appBarLayout     应用栏布局
     * @param backgroundImage  背景图
     * @param loadingView      加载动画视图
     * @param emptyImage       空状态图标
     * @param emptyText        空状态文本
     * @param videoList        视频列表
     * @param tabList          标签列表
     * @param refreshLayout    智能刷新布局
     * @param headerDivider    顶部分割线
     * @param topBar           顶部标题栏
     * @param toolbarContainer 工具栏容器
     * @param commentList      评论列表
     * @param counterText      计数文本
     * @param footerDivider    底部分割线
     */
    public GameShortVideoFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                          AppBarLayout appBarLayout, ImageView backgroundImage, CustomLottieView loadingView,
                                          ImageView emptyImage, TextView emptyText, RecyclerView videoList,
                                          RecyclerView tabList, SmartRefreshLayout refreshLayout, View headerDivider,
                                          RelativeLayout topBar, LinearLayoutCompat toolbarContainer, RecyclerView commentList,
                                          TextView counterText, View footerDivider) {
        // localFieldCount is passed unchanged to the base class, which allocates its observer
        // slots from it.
        super(bindingComponent, root, localFieldCount);
        // Three parameters are RecyclerView and two are plain View. Reordering same-typed ones
        // compiles but wires the wrong list or divider.
        this.appBarLayout = appBarLayout;
        this.backgroundImage = backgroundImage;
        this.loadingView = loadingView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.videoList = videoList;
        this.tabList = tabList;
        this.refreshLayout = refreshLayout;
        this.headerDivider = headerDivider;
        this.topBar = topBar;
        this.toolbarContainer = toolbarContainer;
        this.commentList = commentList;
        this.counterText = counterText;
        this.footerDivider = footerDivider;
    }

    /**
     * Falls back to DataBindingUtil's default component, which may be null. attachToRoot with a
     * non-null root adds the view to root immediately.
     */
    @NonNull
    public static GameShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定现有布局视图：适用于布局已存在的场景
     *
     * @param view 已存在的布局根视图
     * @return 当前绑定类的实例
     */
    public static GameShortVideoFragmentBinding bind(@NonNull View view) {
        // Only a root view inflated from fragment_game_short_video is accepted. Views from other
        // layouts are rejected by the mapper.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 加载布局并设置ViewBinding：适用于新布局创建场景
     *
     * @param inflater      布局加载器（系统服务提供）
     * @param root          布局父容器（可为null）
     * @param attachToRoot  是否将加载的布局添加到父容器中
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @return 当前绑定类的实例
     */
    @Deprecated
    @NonNull
    public static GameShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed. Callers choose only the parent, whether to attach, and the
        // component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_short_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GameShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are discarded by LayoutInflater.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 加载布局并设置ViewBinding：简化版inflate方法（不指定父容器）
     *
     * @param inflater      布局加载器（系统服务提供）
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @return 当前绑定类的实例
     */
    @Deprecated
    @NonNull
    public static GameShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to passing root null and attachToRoot false to the four-argument form.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_short_video, null, false, bindingComponent);
    }

    /**
     * 绑定现有布局视图：适用于布局已存在的场景（指定组件）
     *
     * @param view 已存在的布局根视图
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @return 当前绑定类的实例
     */
    @Deprecated
    public static GameShortVideoFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Both bind overloads end here.
        return (GameShortVideoFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_game_short_video);
    }
}
