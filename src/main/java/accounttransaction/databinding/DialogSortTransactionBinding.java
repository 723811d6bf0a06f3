/*
 * Gives typed access to the three text views of the dialog_sort_transaction layout. A caller
 * inflates the layout or attaches to a view already inflated from it. All static entry points
 * reach the library's inflateInternal or bind with this layout id, and the returned instance has
 * the three fields filled.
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

import com.torvenix.pellanix.accounttransaction.R;

public abstract class DialogSortTransactionBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Keeps the three text views passed in by the subclass; they are final and expected non-null,
     * so the layout has to provide all three.
     */
    public DialogSortTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    public static DialogSortTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component; with attachToRoot false the tree is only
        // measured against root's layout params and not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view that was already inflated elsewhere; it must come from
     * dialog_sort_transaction, since the library resolves it under that layout id.
     */
    public static DialogSortTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSortTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSortTransactionBinding>inflateInternal(inflater, R.layout.dialog_sort_transaction, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSortTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSortTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSortTransactionBinding>inflateInternal(inflater, R.layout.dialog_sort_transaction, null, false, component);
    }

    @Deprecated
    public static DialogSortTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSortTransactionBinding)ViewDataBinding.<DialogSortTransactionBinding>bind(component, view, R.layout.dialog_sort_transaction);
    }
}
