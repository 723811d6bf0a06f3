/*
 * Typed view holder for the task_center_head layout, which holds its image, layout and text views
 * as final fields plus two @Bindable variables, taskInfo and userInfo. The getters read those
 * fields directly, while setting them is left to abstract methods a concrete subclass implements.
 * The inflate and bind overloads without a component argument pass DataBindingUtil's default
 * component on to deprecated overloads. Those overloads either inflate through
 * ViewDataBinding.inflateInternal or wrap an inflated view through ViewDataBinding.bind.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import page.viewmodel.SignInViewModel;

public abstract class TaskCenterHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarIcon;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final LinearLayout bindLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView expText;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout inviteLayout;
    @NonNull
    public final TextView inviteText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final LinearLayout levelLayout;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView ruleText;
    @NonNull
    public final LinearLayout ruleLayout;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final LinearLayout rewardLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView signText;
    @NonNull
    public final LinearLayout signInLayout;
    @NonNull
    public final TextView streakText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final ImageView vipIcon;
    /**
     * Public and non-final. Writing it directly bypasses setTaskInfo and anything that setter does
     * to schedule a rebind, so screen updates should go through the setter.
     */
    @Bindable
    public SignInViewModel taskInfo;
    /**
     * Typed as ClickHandler. Like taskInfo, it is read back by its getter but should be changed
     * through setUserInfo so the subclass can react.
     */
    @Bindable
    public ClickHandler userInfo;

    /**
     * Parameters are grouped by type: images, linear layouts, relative layouts, texts, then the
     * divider. This order differs from the field order. Because most parameters are TextViews, a
     * misordered super call in a subclass would compile and bind the wrong texts.
     */
    public TaskCenterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, ImageView avatarIcon, ImageView vipIcon, LinearLayout signInLayout, LinearLayout shareLayout, LinearLayout inviteLayout, LinearLayout bindLayout, LinearLayout rewardLayout, LinearLayout levelLayout, LinearLayout ruleLayout, RelativeLayout progressLayout, RelativeLayout bannerLayout, TextView nameText, TextView idText, TextView levelText, TextView expText, TextView coinText, TextView rankText, TextView goldText, TextView pointsText, TextView dayText, TextView streakText, TextView totalText, TextView hintText, TextView titleText, TextView subtitleText, TextView countText, TextView ruleText, TextView moreText, TextView signText, TextView rewardText, TextView shareText, TextView inviteText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIcon = avatarIcon;
        this.backIcon = backIcon;
        this.vipIcon = vipIcon;
        this.signInLayout = signInLayout;
        this.shareLayout = shareLayout;
        this.inviteLayout = inviteLayout;
        this.bindLayout = bindLayout;
        this.rewardLayout = rewardLayout;
        this.levelLayout = levelLayout;
        this.ruleLayout = ruleLayout;
        this.progressLayout = progressLayout;
        this.bannerLayout = bannerLayout;
        this.nameText = nameText;
        this.idText = idText;
        this.levelText = levelText;
        this.expText = expText;
        this.coinText = coinText;
        this.rankText = rankText;
        this.goldText = goldText;
        this.pointsText = pointsText;
        this.dayText = dayText;
        this.streakText = streakText;
        this.totalText = totalText;
        this.hintText = hintText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.ruleText = ruleText;
        this.moreText = moreText;
        this.signText = signText;
        this.rewardText = rewardText;
        this.shareText = shareText;
        this.inviteText = inviteText;
        this.divider = divider;
    }

    @NonNull
    public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return TaskCenterHeadBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object component) {
        // Inflated without a parent or attachment, so the header's root view receives no layout
        // params from its layout attributes.
        return ViewDataBinding.inflateInternal(_inflater, R.layout.task_center_head, null, false, component);
    }

    @NonNull
    public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the list or parent here lets the root view keep layout params built from its
        // layout attributes.
        return TaskCenterHeadBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false leaves adding the view to the caller, while a non-null root still
        // supplies layout params.
        return ViewDataBinding.inflateInternal(_inflater, R.layout.task_center_head, root, attachToRoot, component);
    }

    public static TaskCenterHeadBinding bind(@NonNull View view) {
        return TaskCenterHeadBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskCenterHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to this abstract
        // class.
        return (TaskCenterHeadBinding) ViewDataBinding.bind(component, view, R.layout.task_center_head);
    }

    @Nullable
    public SignInViewModel getTaskInfo() {
        // Returns the field as it currently stands, which may be null as annotated.
        return this.taskInfo;
    }

    /**
     * getTaskInfo reads the taskInfo field, so an implementation that does not store the value
     * there leaves the getter returning the previous one.
     */
    public abstract void setTaskInfo(@Nullable SignInViewModel taskInfo);

    @Nullable
    public ClickHandler getUserInfo() {
        // May be null. The value comes straight from the public field.
        return this.userInfo;
    }

    /**
     * As with setTaskInfo, getUserInfo only reflects the value if the implementation writes it to
     * the userInfo field.
     */
    public abstract void setUserInfo(@Nullable ClickHandler userInfo);
}
