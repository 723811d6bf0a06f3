/*
 * Exposes the four AppCompatTextViews of the successful_sale_head layout and one bindable
 * TransactionDetailViewModel variable, mSaleInfo. The static inflate methods build the view tree
 * and the bind methods attach to an existing one, both through the data binding runtime; overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent(). The constructor only
 * stores views and includes no child binding. setSaleInfo is abstract, so storing the value and
 * rebinding is left to a subclass.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel;

public abstract class SuccessfulSaleHeadBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView statusText;
    /**
     * getSaleInfo returns this field directly. Nothing in this class writes it, so it reads null
     * until a setter implementation assigns it.
     */
    @Bindable
    public TransactionDetailViewModel mSaleInfo;

    /**
     * Views arrive already resolved; _localFieldCount sizes the base class's table of observed
     * fields.
     */
    public SuccessfulSaleHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatTextView priceText, AppCompatTextView dateText, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Nullable
    public TransactionDetailViewModel getSaleInfo() {
        return mSaleInfo;
    }

    public abstract void setSaleInfo(@Nullable TransactionDetailViewModel saleInfo);

    @NonNull
    public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates successful_sale_head. A null root gives no parent layout params, and
        // attachToRoot decides whether the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.successful_sale_head, root, attachToRoot, component);
    }

    @NonNull
    public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.successful_sale_head, null, false, component);
    }

    public static SuccessfulSaleHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessfulSaleHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an already inflated successful_sale_head view instead of creating one; the
        // cast depends on the view coming from that layout.
        return (SuccessfulSaleHeadBinding) ViewDataBinding.bind(component, view, R.layout.successful_sale_head);
    }
}
