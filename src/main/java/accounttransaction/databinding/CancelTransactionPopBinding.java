/*
 * Gives typed access to the views of the cancel_transaction_pop layout, which are a RecyclerView
 * and a title TextView held in final fields. Each static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with that layout id. The component passed along is
 * either the caller's or DataBindingUtil's default.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class CancelTransactionPopBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * The tvTitle argument is stored as titleView. The binding component, root view and local
     * field count go straight to ViewDataBinding.
     */
    public CancelTransactionPopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = tvTitle;
    }

    @NonNull
    public static CancelTransactionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CancelTransactionPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CancelTransactionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cancel_transaction_pop, root, attachToRoot, component);
    }

    @NonNull
    public static CancelTransactionPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CancelTransactionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cancel_transaction_pop, null, false, component);
    }

    @Deprecated
    public static CancelTransactionPopBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one. The
        // result is cast to this type.
        return (CancelTransactionPopBinding) bind(component, view, R.layout.cancel_transaction_pop);
    }
}
