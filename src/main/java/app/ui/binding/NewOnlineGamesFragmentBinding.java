/*
 * Holds typed references to the game list and refresh layout in fragment_new_online_games, with
 * static factories that inflate that layout or bind an existing view, all ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's ID.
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

/**
 * 最新上架游戏页面DataBinding 引用类
 * 对应的布局文件为 fragment_new_online_games.xml
 * 通过该类可以轻松获取到布局中所有包含ID的控件实例
 */
public abstract class NewOnlineGamesFragmentBinding extends ViewDataBinding {

    // 游戏列表RecyclerView
    @NonNull
    public final RecyclerView gameList;
    // 智能刷新布局
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * 构造方法：初始化控件引用
     *
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @param root             布局根视图
     * @param localFieldCount  本地字段数（系统内部使用）
     * @param gameList         游戏列表RecyclerView
     * @param refreshLayout    智能刷新布局
     */
    public NewOnlineGamesFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                          RecyclerView gameList, SmartRefreshLayout refreshLayout) {
        // Must run before the two assignments; it hands the component, root and observable-field
        // count to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.gameList = gameList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static NewOnlineGamesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定现有布局视图：适用于布局已存在的场景
     *
     * @param view 已存在的布局根视图
     * @return 当前绑定类的实例
     */
    public static NewOnlineGamesFragmentBinding bind(@NonNull View view) {
        // Binding an existing view goes through the two-argument bind, again with the default
        // component.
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
    public static NewOnlineGamesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both inflate paths end in inflateInternal; the layout ID decides what is inflated and
        // which binding is built.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_online_games, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NewOnlineGamesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is inflated detached and its layout parameters are not
        // resolved yet.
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
    public static NewOnlineGamesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_online_games, null, false, bindingComponent);
    }

    /**
     * 绑定现有布局视图：适用于布局已存在的场景（指定组件）
     *
     * @param view 已存在的布局根视图
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @return 当前绑定类的实例
     */
    @Deprecated
    public static NewOnlineGamesFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind chooses the binding class from the layout ID, and the result is
        // cast to this type.
        return (NewOnlineGamesFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_new_online_games);
    }
}
