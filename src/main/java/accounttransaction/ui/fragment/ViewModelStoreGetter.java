/*
 * Returns the ViewModelStore of whatever owner the supplier gives, for use by a lazy view model.
 */
package accounttransaction.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 supplier;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // Throws ClassCastException if the supplier returns something that is not a
        // ViewModelStoreOwner.
        return ((ViewModelStoreOwner) this.supplier.invoke()).getViewModelStore();
    }

    public ViewModelStoreGetter(Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }

}
