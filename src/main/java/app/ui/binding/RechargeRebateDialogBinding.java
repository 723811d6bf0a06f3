package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;

/**
 * 充值返利弹窗DataBinding 引用类
 * 对应的布局文件为 dialog_recharge_rebate.xml
 * 通过该类可以获取到布局中设置了ID的控件
 */
public abstract class RechargeRebateDialogBinding extends ViewDataBinding {

    // 弹窗标题文本
    @NonNull
    public final TextView titleText;
    // 标题图标
    @NonNull
    public final ImageView icon;
    // 返利信息容器
    @NonNull
    public final LinearLayout rebateContainer;
    // 返利标题文本
    @NonNull
    public final TextView rebateTitle;
    // 返利规则列表
    @NonNull
    public final MaxHeightRecyclerView rebateList;
    // 返利内容滚动容器
    @NonNull
    public final NestedScrollView rebateScroll;
    // 当前返利金额
    @NonNull
    public final TextView rebateAmount;
    // 返利描述
    @NonNull
    public final TextView rebateDesc;
    // 返利按钮
    @NonNull
    public final TextView rebateButton;
    // 底部提示
    @NonNull
    public final TextView rebateNote;
    // 金额提示
    @NonNull
    public final TextView rebateTip;
    // 规则描述
    @NonNull
    public final TextView rebateRule;
    // 返利次数
    @NonNull
    public final TextView rebateCount;
    // 顶部分隔线
    @NonNull
    public final View topDivider;
    // 中部分隔线
    @NonNull
    public final View middleDivider;
    // 底部分隔线
    @NonNull
    public final View bottomDivider;
    // 左侧分隔线
    @NonNull
    public final View leftDivider;
    // 右侧分隔线
    @NonNull
    public final View rightDivider;

    /**
     * 构造方法：初始化控件引用
     *
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @param root             布局根视图
     * @param localFieldCount  本地字段数（系统内部使用）
     * @param titleText        弹窗标题文本
     * @param icon             标题图标
     * @param rebateContainer  返利信息容器
     * @param rebateTitle      返利标题文本
     * @param rebateList       返利规则列表
     * @param rebateScroll     返利内容滚动容器
     * @param rebateAmount     当前返利金额
     * @param rebateDesc       返利描述
     * @param rebateButton     返利按钮
     * @param rebateNote       底部提示
     * @param rebateTip        金额提示
     * @param rebateRule       规则描述
     * @param rebateCount      返利次数
     * @param topDivider       顶部分隔线
     * @param middleDivider    中部分隔线
     * @param bottomDivider    底部分隔线
     * @param leftDivider      左侧分隔线
     * @param rightDivider     右侧分隔线
     */
    public RechargeRebateDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                        TextView titleText, ImageView icon, LinearLayout rebateContainer, TextView rebateTitle,
                                        MaxHeightRecyclerView rebateList, NestedScrollView rebateScroll, TextView rebateAmount, TextView rebateDesc,
                                        TextView rebateButton, TextView rebateNote, TextView rebateTip, TextView rebateRule,
                                        TextView rebateCount, View topDivider, View middleDivider, View bottomDivider,
                                        View leftDivider, View rightDivider) {
        // localFieldCount goes straight to the base class, which sizes its slots for observed
        // fields from it. The value has to agree with what the binding implementation expects for
        // this layout.
        super(bindingComponent, root, localFieldCount);
        // Controls arrive by position, and eleven of them are TextView or plain View. Swapping two
        // parameters of the same type still compiles, but the binding then hands out the wrong
        // control.
        this.titleText = titleText;
        this.icon = icon;
        this.rebateContainer = rebateContainer;
        this.rebateTitle = rebateTitle;
        this.rebateList = rebateList;
        this.rebateScroll = rebateScroll;
        this.rebateAmount = rebateAmount;
        this.rebateDesc = rebateDesc;
        this.rebateButton = rebateButton;
        this.rebateNote = rebateNote;
        this.rebateTip = rebateTip;
        this.rebateRule = rebateRule;
        this.rebateCount = rebateCount;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    /**
     * Passes DataBindingUtil's current default component, which may be null. When attachToRoot is
     * true and root is non-null, the inflated view is added to root.
     */
    @NonNull
    public static RechargeRebateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定现有布局视图：适用于布局已存在的场景
     *
     * @param view 已存在的布局根视图
     * @return 当前绑定类的实例
     */
    public static RechargeRebateDialogBinding bind(@NonNull View view) {
        // The view must be the root of an inflated dialog_recharge_rebate. The data-binding mapper
        // rejects a view from any other layout.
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
    public static RechargeRebateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Always inflates dialog_recharge_rebate, whatever the caller passes. Only the parent, the
        // attach flag and the component vary.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recharge_rebate, root, attachToRoot, bindingComponent);
    }

    /**
     * Without a parent, LayoutInflater drops the layout_ attributes on the dialog root. Size the
     * window or container elsewhere if that matters.
     */
    @NonNull
    public static RechargeRebateDialogBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static RechargeRebateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument inflate with root null and attachToRoot false, so the view
        // comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recharge_rebate, null, false, bindingComponent);
    }

    /**
     * 绑定现有布局视图：适用于布局已存在的场景（指定组件）
     *
     * @param view 已存在的布局根视图
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @return 当前绑定类的实例
     */
    @Deprecated
    public static RechargeRebateDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RechargeRebateDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_recharge_rebate);
    }
}
