/*
 * Abstract data-binding base for the invite-friends screen. Its constructor hands the binding
 * component, the root and the observable-field count to ViewDataBinding, then stores the eleven
 * view references a concrete subclass passes in. The subclass implements setBean and setUserInfo.
 * The two getters simply return the bean and userInfo fields, so they show whatever those setters
 * store.
 */
package app.usercenter.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;

import page.viewmodel.PointsViewModel;

/**
 * Holds the views of activity_inviting_friends (the invite-friends screen) and its two variables:
 * the invitation data (bean, bound as viewModel) and the click handler (userInfo, bound as
 * handler).
 */
public abstract class ActionBarListBinding extends ViewDataBinding {

    /** 立即邀请 */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final BamenActionBar actionBar;
    /** The invitation poster. */
    @NonNull
    public final ImageView avatarImage;
    /** The income card. */
    @NonNull
    public final LinearLayout gradeLayout;
    /** The invited-friends count card. */
    @NonNull
    public final LinearLayout signLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /** 收入明细 */
    @NonNull
    public final TextView moreText;
    /** The rules text the server sends. */
    @NonNull
    public final TextView summaryTextView;
    /** 详细规则 */
    @NonNull
    public final TextView linkText;
    /** The invited-friends count. */
    @NonNull
    public final TextView pointsText;
    /** The income. */
    @NonNull
    public final TextView rankText;

    /**
     * Nothing in this class assigns bean, so getBean returns null until a subclass's setBean
     * stores a value here.
     */
    @Nullable
    public PointsViewModel bean;
    @Nullable
    public ClickHandler userInfo;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register
     * listeners for. The views arrive already found, so the arguments must follow the parameter
     * order exactly, or a view lands in the wrong field.
     */
    public ActionBarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, BamenActionBar actionBar, ImageView avatarImage, LinearLayout gradeLayout,
            LinearLayout signLayout, RecyclerView recyclerView, TextView moreText, TextView summaryTextView,
            TextView linkText, TextView pointsText, TextView rankText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionBar = actionBar;
        this.avatarImage = avatarImage;
        this.gradeLayout = gradeLayout;
        this.signLayout = signLayout;
        this.recyclerView = recyclerView;
        this.moreText = moreText;
        this.summaryTextView = summaryTextView;
        this.linkText = linkText;
        this.pointsText = pointsText;
        this.rankText = rankText;
    }

    /**
     * This is abstract, so the subclass decides how a new value reaches the views and whether a
     * rebind is requested.
     */
    public abstract void setBean(@Nullable PointsViewModel bean);

    public abstract void setUserInfo(@Nullable ClickHandler userInfo);

    @Nullable
    public PointsViewModel getBean() {
        return bean;
    }

    @Nullable
    public ClickHandler getUserInfo() {
        return userInfo;
    }
}
