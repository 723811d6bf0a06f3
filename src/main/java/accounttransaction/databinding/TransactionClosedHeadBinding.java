/*
 * Abstract binding for the transaction_closed_head layout, holding its title text view and a
 * transaction detail view model, with static factories to inflate or bind it.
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

public abstract class TransactionClosedHeadBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    /**
     * A direct write skips setViewModel, so nothing is scheduled to rebind.
     */
    @Bindable
    public TransactionDetailViewModel viewModel;

    /**
     * _localFieldCount is the number of observed slots a subclass registers.
     */
    public TransactionClosedHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @Nullable
    public TransactionDetailViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so how the model reaches titleText is decided by the concrete subclass.
     */
    public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);

    @NonNull
    public static TransactionClosedHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionClosedHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast, so the binding registered for transaction_closed_head must extend
        // this class.
        return (TransactionClosedHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transaction_closed_head, root, attachToRoot, component);
    }

    @NonNull
    public static TransactionClosedHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionClosedHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller adds the returned root to a view tree itself.
        return (TransactionClosedHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transaction_closed_head, (ViewGroup)null, false, component);
    }

    public static TransactionClosedHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionClosedHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from transaction_closed_head.
        return (TransactionClosedHeadBinding)ViewDataBinding.bind(component, view, R.layout.transaction_closed_head);
    }
}
