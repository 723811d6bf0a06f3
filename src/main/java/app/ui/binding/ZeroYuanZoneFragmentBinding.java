package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * 0元专区页面DataBinding 引用类
 * 对应的布局文件为 fragment_zero_yuan_zone.xml
 * 通过该类可以获取到布局中设置了ID的控件
 */
public abstract class ZeroYuanZoneFragmentBinding extends ViewDataBinding {

    // 内容容器
    @NonNull
    public final FrameLayout contentFrame;
    // 悬浮遮罩容器
    @NonNull
    public final FrameLayout overlayFrame;
    // 底部操作栏
    @NonNull
    public final LinearLayout bottomBar;
    // 页面标题
    @NonNull
    public final TextView titleText;
    // 页面副标题
    @NonNull
    public final TextView subtitleText;
    // 价格文本
    @NonNull
    public final TextView priceText;
    // 操作按钮
    @NonNull
    public final TextView actionText;

    /**
     * 构造方法：初始化控件引用
     *
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @param root             布局根视图
     * @param localFieldCount  本地字段数（系统内部使用）
     * @param contentFrame     内容容器
     * @param overlayFrame     悬浮遮罩容器
     * @param bottomBar        底部操作栏
     * @param titleText        页面标题
     * @param subtitleText     页面副标题
     * @param priceText        价格文本
     * @param actionText       操作按钮
     */
    public ZeroYuanZoneFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                        FrameLayout contentFrame, FrameLayout overlayFrame, LinearLayout bottomBar,
                                        TextView titleText, TextView subtitleText, TextView priceText,
                                        TextView actionText) {
        // localFieldCount is handed unchanged to the base class for its observer slots.
        super(bindingComponent, root, localFieldCount);
        // Two FrameLayouts and four TextViews arrive by position. Swapping same-typed parameters
        // compiles and silently misbinds.
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionText = actionText;
    }

    /**
     * The default component may be null. With attachToRoot true and a non-null root, the view is
     * added to root.
     */
    @NonNull
    public static ZeroYuanZoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定现有布局视图：适用于布局已存在的场景
     *
     * @param view 已存在的布局根视图
     * @return 当前绑定类的实例
     */
    public static ZeroYuanZoneFragmentBinding bind(@NonNull View view) {
        // Accepts only the root of an inflated fragment_zero_yuan_zone. Other layouts are rejected
        // by the mapper.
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
    public static ZeroYuanZoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zero_yuan_zone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ZeroYuanZoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, LayoutInflater ignores the root's layout_ attributes.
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
    public static ZeroYuanZoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as root null and attachToRoot false, so the view is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zero_yuan_zone, null, false, bindingComponent);
    }

    /**
     * 绑定现有布局视图：适用于布局已存在的场景（指定组件）
     *
     * @param view 已存在的布局根视图
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @return 当前绑定类的实例
     */
    @Deprecated
    public static ZeroYuanZoneFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ZeroYuanZoneFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_zero_yuan_zone);
    }
}
