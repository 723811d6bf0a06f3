/*
 * Abstract data-binding base for the purchase_success_head layout. It holds the order number,
 * amount and create time text views, plus a @Bindable transaction detail view model. A concrete
 * subclass supplies the views and implements setViewModel to push the model's values into them.
 * inflate builds the layout with the default component.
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

import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel;
import com.torvenix.pellanix.accounttransaction.R;

/**
 * Binding base for purchase_success_head: the order number, amount and create time of the
 * transaction detail's view model.
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView orderNoText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView createTimeText;

    @Bindable
    public TransactionDetailViewModel viewModel;

    /**
     * The three AppCompatTextViews share one type, so their order here is the only thing keeping
     * them apart.
     */
    public BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView orderNoText, AppCompatTextView amountText, AppCompatTextView createTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderNoText = orderNoText;
        this.amountText = amountText;
        this.createTimeText = createTimeText;
    }

    /**
     * Left abstract; the concrete binding stores the model and schedules the rebind.
     */
    public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);

    @Nullable
    public TransactionDetailViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot applies only when root is non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.purchase_success_head, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
