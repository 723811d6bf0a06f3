package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * 1元VIP礼包列表项DataBinding 引用类
 * 对应的布局文件为 item_one_yuan_vip_gift.xml
 * 通过该类可以轻松获取到布局中所有包含ID的控件实例
 */
public abstract class DalviVelVipGiftItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    // 卡片布局
    @NonNull
    public final ConstraintLayout cardLayout;
    // 礼包名称
    @NonNull
    public final TextView giftName;
    // 礼包价值
    @NonNull
    public final TextView giftValue;
    // 礼包描述
    @NonNull
    public final TextView giftDesc;
    // 有效时间
    @NonNull
    public final TextView giftTime;
    // 礼包状态
    @NonNull
    public final TextView giftStatus;
    // 礼包兑换码
    @NonNull
    public final TextView giftCode;
    // 礼包动作按钮
    @NonNull
    public final TextView giftAction;
    // 礼包提示文本
    @NonNull
    public final TextView giftTip;

    /**
     * 构造方法：初始化控件引用
     *
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @param root             布局根视图
     * @param localFieldCount  本地字段数（系统内部使用）
     * @param container        外层容器
     * @param cardLayout       卡片布局
     * @param giftName         礼包名称
     * @param giftValue        礼包价值
     * @param giftDesc         礼包描述
     * @param giftTime         有效时间
     * @param giftStatus       礼包状态
     * @param giftCode         礼包兑换码
     * @param giftAction       礼包动作按钮
     * @param giftTip          礼包提示文本
     */
    public DalviVelVipGiftItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
                                      ConstraintLayout cardLayout, TextView giftName, TextView giftValue, TextView giftDesc,
                                      TextView giftTime, TextView giftStatus, TextView giftCode, TextView giftAction,
                                      TextView giftTip) {
        // The base class sizes its observed-field slots from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.cardLayout = cardLayout;
        // Eight consecutive TextView parameters are matched only by position. Reordering them
        // compiles but shows text in the wrong view.
        this.giftName = giftName;
        this.giftValue = giftValue;
        this.giftDesc = giftDesc;
        this.giftTime = giftTime;
        this.giftStatus = giftStatus;
        this.giftCode = giftCode;
        this.giftAction = giftAction;
        this.giftTip = giftTip;
    }

    /**
     * For a RecyclerView item, pass the parent with attachToRoot false. The item's layout params
     * then resolve, and RecyclerView attaches the view itself.
     */
    @NonNull
    public static DalviVelVipGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定现有布局视图：适用于布局已存在的场景
     *
     * @param view 已存在的布局根视图
     * @return 当前绑定类的实例
     */
    public static DalviVelVipGiftItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_one_yuan_vip_gift, or the mapper rejects
        // it.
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
    public static DalviVelVipGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_one_yuan_vip_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DalviVelVipGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the item root's width and height attributes are lost. Prefer the root
        // overload inside an adapter.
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
    public static DalviVelVipGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to root null and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_one_yuan_vip_gift, null, false, bindingComponent);
    }

    /**
     * 绑定现有布局视图：适用于布局已存在的场景（指定组件）
     *
     * @param view 已存在的布局根视图
     * @param bindingComponent ViewBinding组件（系统内部使用）
     * @return 当前绑定类的实例
     */
    @Deprecated
    public static DalviVelVipGiftItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DalviVelVipGiftItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_one_yuan_vip_gift);
    }
}
