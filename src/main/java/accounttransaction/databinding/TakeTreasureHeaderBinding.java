/*
 * Wraps the recycle_item_take_treasure_header layout. Final fields reference its title, container,
 * icon and info row, plus its name, price, time and status texts, and item holds a bindable
 * TreasureHeaderModel. Instances come from the static inflate overloads, which pass the default
 * component when none is given, or from bind on an inflated view. A concrete subclass implements
 * setItem, and getItem returns whatever is in the item field.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import accounttransaction.detail.TreasureHeaderModel;

public abstract class TakeTreasureHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView statusView;
    /**
     * Null until setItem stores a model; getItem returns this same reference.
     */
    @Bindable
    public TreasureHeaderModel item;

    /**
     * Views arrive already resolved, in this order, from the subclass; _localFieldCount is handed
     * to ViewDataBinding for its table of observed fields.
     */
    public TakeTreasureHeaderBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, TextView titleView, FrameLayout containerLayout, ImageView iconView,
                                     LinearLayout infoLayout, TextView nameView, TextView priceView,
                                     TextView timeView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.infoLayout = infoLayout;
        this.nameView = nameView;
        this.priceView = priceView;
        this.timeView = timeView;
        this.statusView = statusView;
    }

    @NonNull
    public static TakeTreasureHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(). attachToRoot decides whether the
        // row is added to root, as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TakeTreasureHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TakeTreasureHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or at the null-parent variant below, with the same
        // layout id. The cast expects that layout to be bound by a subclass of this type.
        return (TakeTreasureHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycle_item_take_treasure_header, root, attachToRoot, component);
    }

    @NonNull
    public static TakeTreasureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TakeTreasureHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the row view comes back detached and without parent
        // layout parameters.
        return (TakeTreasureHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycle_item_take_treasure_header, null, false, component);
    }

    @Deprecated
    public static TakeTreasureHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (TakeTreasureHeaderBinding) ViewDataBinding.bind(component, view, R.layout.recycle_item_take_treasure_header);
    }

    @Nullable
    public TreasureHeaderModel getItem() {
        return item;
    }

    /**
     * An implementation has to assign the item field for getItem to reflect the new value.
     */
    public abstract void setItem(@Nullable TreasureHeaderModel item);
}
