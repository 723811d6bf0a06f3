/*
 * Wraps the activity_buy_now layout as a data-binding object. It keeps final references to the
 * layout's views and a bindable BuyNowViewModel, and leaves setViewModel to a concrete subclass.
 * Callers get an instance from one of the static inflate overloads, or from bind on a view already
 * inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones, which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. After that the caller assigns the view
 * model and reads or changes the exposed views directly.
 */
package accounttransaction.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import accounttransaction.viewmodel.BuyNowViewModel;

public abstract class ActivityBuyNowBinding extends ViewDataBinding {
    @NonNull
    public final TextView allPriceText;
    @NonNull
    public final Button btnBmbPay;
    @NonNull
    public final BmRoundCardImageView ivGameIcon;
    @NonNull
    public final AppCompatTextView tvLabel;
    @NonNull
    public final AppCompatTextView tvGameName;
    @NonNull
    public final AppCompatTextView tvRechargeAmount;
    @NonNull
    public final AppCompatTextView tvRechargeAmountLabel;
    @NonNull
    public final AppCompatTextView tvServer;
    @NonNull
    public final AppCompatTextView tvServerLabel;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final ImageView buyButton;
    @NonNull
    public final ImageView ivAnniversaryBg;
    @NonNull
    public final ImageView ivAnniversaryTwoBg;
    @NonNull
    public final LinearLayout linearAdv;
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final TextView payWelfareText;
    @NonNull
    public final RecyclerView rvPayChannel;
    @NonNull
    public final RelativeLayout rlAnniversaryActivity;
    @NonNull
    public final TextView payWelfareVisibleText;
    @NonNull
    public final ConstraintLayout ordinaryLayout;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final ImageView ivGoodsIcon;
    @NonNull
    public final RelativeLayout buyLayout;
    @NonNull
    public final TextView tvAnniversaryTransBean;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView gameNameText;
    @NonNull
    public final TextView payPriceText;
    /**
     * Holds the view model last stored by the subclass; it stays null until then, and getViewModel
     * returns it as is.
     */
    @Bindable
    public BuyNowViewModel viewModel;

    /**
     * Receives the already resolved view objects, in this parameter order, from the subclass that
     * created them. _localFieldCount goes to ViewDataBinding, which sizes its table of observed
     * fields from it, so it has to match the number of fields the subclass observes.
     */
    public ActivityBuyNowBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, TextView allPriceText, Button btnBmbPay, BmRoundCardImageView ivGameIcon, AppCompatTextView tvLabel, AppCompatTextView tvGameName, AppCompatTextView tvRechargeAmount, AppCompatTextView tvRechargeAmountLabel, AppCompatTextView tvServer, AppCompatTextView tvServerLabel, BamenActionBar actionBar, ImageView buyButton, ImageView ivAnniversaryBg, ImageView ivAnniversaryTwoBg, LinearLayout linearAdv, LinearLayout payLayout, TextView payWelfareText, RecyclerView rvPayChannel, RelativeLayout rlAnniversaryActivity, TextView payWelfareVisibleText, ConstraintLayout ordinaryLayout, TextView tvDesc, ImageView ivGoodsIcon, RelativeLayout buyLayout, TextView tvAnniversaryTransBean, TextView introText, TextView gameNameText, TextView payPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allPriceText = allPriceText;
        this.btnBmbPay = btnBmbPay;
        this.ivGameIcon = ivGameIcon;
        this.tvLabel = tvLabel;
        this.tvGameName = tvGameName;
        this.tvRechargeAmount = tvRechargeAmount;
        this.tvRechargeAmountLabel = tvRechargeAmountLabel;
        this.tvServer = tvServer;
        this.tvServerLabel = tvServerLabel;
        this.actionBar = actionBar;
        this.buyButton = buyButton;
        this.ivAnniversaryBg = ivAnniversaryBg;
        this.ivAnniversaryTwoBg = ivAnniversaryTwoBg;
        this.linearAdv = linearAdv;
        this.payLayout = payLayout;
        this.payWelfareText = payWelfareText;
        this.rvPayChannel = rvPayChannel;
        this.rlAnniversaryActivity = rlAnniversaryActivity;
        this.payWelfareVisibleText = payWelfareVisibleText;
        this.ordinaryLayout = ordinaryLayout;
        this.tvDesc = tvDesc;
        this.ivGoodsIcon = ivGoodsIcon;
        this.buyLayout = buyLayout;
        this.tvAnniversaryTransBean = tvAnniversaryTransBean;
        this.introText = introText;
        this.gameNameText = gameNameText;
        this.payPriceText = payPriceText;
    }

    /**
     * Inflates a fresh view tree. With attachToRoot true the new views are added to root; with
     * false, root only supplies layout parameters, as in LayoutInflater.
     */
    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from activity_buy_now instead of inflating a new one,
     * using the default component.
     */
    public static ActivityBuyNowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // The cast relies on activity_buy_now being bound by a subclass of this type. The layout
        // id is fixed here, so every overload inflates the same layout.
        return (ActivityBuyNowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_now, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached and
        // gets no layout parameters from a parent.
        return (ActivityBuyNowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_now, null, false, component);
    }

    @Deprecated
    public static ActivityBuyNowBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view through ViewDataBinding.bind with this layout's
        // id, then casts the result.
        return (ActivityBuyNowBinding) ViewDataBinding.bind(component, view, R.layout.activity_buy_now);
    }

    @Nullable
    public BuyNowViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implemented by the concrete binding. Because getViewModel only reads the viewModel field, an
     * implementation has to store the value there for the getter to return it.
     */
    public abstract void setViewModel(@Nullable BuyNowViewModel viewModel);
}
