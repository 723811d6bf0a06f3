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

/**
 * Binding for activity_buy_now: 27 views fixed at construction plus one BuyNowViewModel variable,
 * which may be null.
 */
public abstract class ActivityBuyNowBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final BmRoundCardImageView cardImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView originalPriceText;
    @NonNull
    public final AppCompatTextView discountText;
    @NonNull
    public final AppCompatTextView tipText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final LinearLayout welfareLayout;
    @NonNull
    public final TextView welfareText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView gameNameText;
    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final TextView gameIdText;
    @NonNull
    public final TextView bmbText;
    @NonNull
    public final TextView multipleText;
    @NonNull
    public final TextView allPriceText;
    /**
     * Null until setViewModel is called; getViewModel returns it as last stored.
     */
    @Bindable
    public BuyNowViewModel viewModel;

    /**
     * Views are passed by position. Many parameters share a type (TextView, AppCompatTextView,
     * ImageView, RelativeLayout, LinearLayout), so swapping two of them still compiles but
     * silently binds the wrong view to a field. The order must match the view order the concrete
     * binding passes.
     */
    public ActivityBuyNowBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, TextView titleText, Button submitButton, BmRoundCardImageView cardImage,
                                 AppCompatTextView nameText, AppCompatTextView priceText, AppCompatTextView originalPriceText,
                                 AppCompatTextView discountText, AppCompatTextView tipText, AppCompatTextView hintText,
                                 BamenActionBar actionBar, ImageView backButton, ImageView helpIcon, ImageView arrowIcon,
                                 LinearLayout payLayout, LinearLayout welfareLayout, TextView welfareText,
                                 RecyclerView recyclerView, RelativeLayout bottomLayout, TextView totalText,
                                 ConstraintLayout contentLayout, TextView gameNameText, ImageView gameIcon,
                                 RelativeLayout infoLayout, TextView gameIdText, TextView bmbText,
                                 TextView multipleText, TextView allPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.cardImage = cardImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.tipText = tipText;
        this.hintText = hintText;
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.helpIcon = helpIcon;
        this.arrowIcon = arrowIcon;
        this.payLayout = payLayout;
        this.welfareLayout = welfareLayout;
        this.welfareText = welfareText;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.totalText = totalText;
        this.contentLayout = contentLayout;
        this.gameNameText = gameNameText;
        this.gameIcon = gameIcon;
        this.infoLayout = infoLayout;
        this.gameIdText = gameIdText;
        this.bmbText = bmbText;
        this.multipleText = multipleText;
        this.allPriceText = allPriceText;
    }

    /**
     * Passes the default binding component. With attachToRoot false, root only lends layout
     * params.
     */
    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default binding component. The view must come from activity_buy_now for the cast
     * below to hold.
     */
    public static ActivityBuyNowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // The layout is fixed to activity_buy_now, which is what makes the cast to this type
        // valid.
        return (ActivityBuyNowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_now, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBuyNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params until it is added
        // somewhere.
        return (ActivityBuyNowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_now, null, false, component);
    }

    @Deprecated
    public static ActivityBuyNowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBuyNowBinding) ViewDataBinding.bind(component, view, R.layout.activity_buy_now);
    }

    @Nullable
    public BuyNowViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract: the concrete binding decides how the view model, null included, is applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable BuyNowViewModel viewModel);
}
