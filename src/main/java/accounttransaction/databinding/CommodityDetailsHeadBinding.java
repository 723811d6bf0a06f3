/*
 * Gives typed access to the views of the commodity_details_head layout and to its two bindable
 * variables: a CommodityEventHandler presenter and a CommodityDetailsViewModel commodity. The
 * static inflate and bind methods create the binding through the data binding runtime; overloads
 * without a component argument fall back to DataBindingUtil.getDefaultComponent(). The constructor
 * stores the views and registers the included head layout as a child binding. Both setters are
 * abstract, and CommodityDetailsHeadBindingImpl turns each assignment into dirty flags and a
 * rebind.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.forum.widget.PatternListView;

import accounttransaction.detail.CommodityEventHandler;
import accounttransaction.viewmodel.CommodityDetailsViewModel;

public abstract class CommodityDetailsHeadBinding extends ViewDataBinding {
    @NonNull
    public final CommodityHeadBinding commodityHeadItem;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView originalPriceText;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final PatternListView patternList;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView sellerText;
    @NonNull
    public final AppCompatTextView phoneText;
    @NonNull
    public final AppCompatImageButton buyButton;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView remarkText;
    @NonNull
    public final AppCompatTextView detailText;
    /**
     * Written by the implementing setPresenter, which also observes the presenter for change
     * notifications. getPresenter returns the field unchanged.
     */
    @Bindable
    public CommodityEventHandler mPresenter;
    /**
     * Written by the implementing setCommodity, which only marks it dirty. The object is not
     * observed, so edits inside it do not cause a rebind by themselves.
     */
    @Bindable
    public CommodityDetailsViewModel mCommodity;

    /**
     * Every view is passed in already resolved; the implementation passes 4 as _localFieldCount
     * for its four observed slots.
     */
    public CommodityDetailsHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommodityHeadBinding commodityHeadItem, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView originalPriceText,
            LinearLayoutCompat container, AppCompatTextView badgeText, AppCompatTextView statusText, PatternListView patternList, AppCompatTextView nameText,
            AppCompatTextView sellerText, AppCompatTextView phoneText, AppCompatImageButton buyButton, AppCompatTextView timeText,
            AppCompatTextView remarkText, AppCompatTextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commodityHeadItem = commodityHeadItem;
        // Making the included head a contained binding lets this parent coordinate its rebinds,
        // and the implementation later runs the child's bindings in the same pass.
        setContainedBinding(this.commodityHeadItem);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.container = container;
        this.badgeText = badgeText;
        this.statusText = statusText;
        this.patternList = patternList;
        this.nameText = nameText;
        this.sellerText = sellerText;
        this.phoneText = phoneText;
        this.buyButton = buyButton;
        this.timeText = timeText;
        this.remarkText = remarkText;
        this.detailText = detailText;
    }

    @Nullable
    public CommodityEventHandler getPresenter() {
        return mPresenter;
    }

    /**
     * Abstract. The implementation registers the presenter in observed slot 0, marks bit 0x1 and
     * requests a rebind.
     */
    public abstract void setPresenter(@Nullable CommodityEventHandler presenter);

    @Nullable
    public CommodityDetailsViewModel getCommodity() {
        return mCommodity;
    }

    /**
     * Abstract. The implementation marks bit 0x10 and requests a rebind, which later hands the
     * commodity to the included head binding.
     */
    public abstract void setCommodity(@Nullable CommodityDetailsViewModel commodity);

    @NonNull
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the commodity_details_head layout and returns the binding the runtime creates
        // for it; a null root means the view gets no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.commodity_details_head, root, attachToRoot, component);
    }

    @NonNull
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.commodity_details_head, null, false, component);
    }

    public static CommodityDetailsHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommodityDetailsHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated commodity_details_head view instead of inflating a new one;
        // the cast assumes the view really comes from that layout.
        return (CommodityDetailsHeadBinding) ViewDataBinding.bind(component, view, R.layout.commodity_details_head);
    }
}
