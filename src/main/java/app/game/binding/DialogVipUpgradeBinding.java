/*
 * Holds typed references to twelve views of the dialog_vip_upgrade layout: six image views, four
 * text views, a RecyclerView for the award list and a plain divider View. It offers static bind
 * and inflate entry points. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the explicit forms. Those call ViewDataBinding.bind on
 * an existing view or ViewDataBinding.inflateInternal for a new inflation, both with the
 * dialog_vip_upgrade layout id.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.btgame.R;

public abstract class DialogVipUpgradeBinding extends ViewDataBinding {
    /**
     * The image fields are declared in a different order from the one the constructor fills them
     * in. Only the constructor's parameter order decides which view lands in which field.
     */
    @NonNull
    public final AppCompatImageView ivReward;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivCrown;
    @NonNull
    public final AppCompatImageView ivReceive;
    @NonNull
    public final AppCompatImageView ivDivider;
    @NonNull
    public final AppCompatImageView ivHeader;
    /**
     * This is the only RecyclerView here. The constructor takes it between the fifth and sixth
     * image views, not next to the other image fields.
     */
    @NonNull
    public final RecyclerView rvAward;
    /**
     * The four text fields are declared in reverse of the order the constructor fills them: the
     * first text parameter becomes tvTitle and the last becomes tvAction.
     */
    @NonNull
    public final AppCompatTextView tvAction;
    @NonNull
    public final AppCompatTextView tvRewardTip;
    @NonNull
    public final AppCompatTextView tvLevel;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * A plain View, so any view type the layout places at this position can be cast to it.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Parameter order differs from field order. The first five image views go to reward, close,
     * crown, receive and header. The RecyclerView comes next, and only then the sixth image
     * view, ivDivider. The four text views go to title, level, reward tip and action. The
     * trailing plain View is viewDivider, which is separate from ivDivider.
     */
    public DialogVipUpgradeBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, RecyclerView recyclerView2, AppCompatImageView appCompatImageView6, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, View view2) {
        super(obj, view, i);
        this.ivReward = appCompatImageView;
        this.ivClose = appCompatImageView2;
        this.ivCrown = appCompatImageView3;
        this.ivReceive = appCompatImageView4;
        this.ivHeader = appCompatImageView5;
        this.rvAward = recyclerView2;
        this.ivDivider = appCompatImageView6;
        this.tvTitle = appCompatTextView;
        this.tvLevel = appCompatTextView2;
        this.tvRewardTip = appCompatTextView3;
        this.tvAction = appCompatTextView4;
        this.viewDivider = view2;
    }

    /**
     * Wraps a view already inflated from dialog_vip_upgrade, using the default component.
     */
    public static DialogVipUpgradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVipUpgradeBinding bind(@NonNull View view, @Nullable Object obj) {
        // The library uses the view's layout tag to return the matching binding, and the cast
        // assumes that tag is for dialog_vip_upgrade.
        return (DialogVipUpgradeBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_vip_upgrade);
    }

    @NonNull
    public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is detached and has no parent layout params.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z set to true, the root is attached to viewGroup. With false, viewGroup only
        // supplies layout params, and the caller must add the root itself.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Uses a null parent and false attach, which is the same as the three-argument form called
        // with null and false.
        return (DialogVipUpgradeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_vip_upgrade, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Every inflate overload ends in this call or the detached form above, always with the
        // dialog_vip_upgrade id.
        return (DialogVipUpgradeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_vip_upgrade, viewGroup, z, obj);
    }
}
