/*
 * Resolves, when invoked, the ViewModelStore of the owner that the producer returns, calling the
 * producer each time. With FragmentOwnerProvider the store is the fragment's own, so those
 * ViewModels live as long as that fragment.
 */
package accounttransaction.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OwnerViewModelStore extends Lambda<ViewModelStore>  implements Function0<ViewModelStore> {
    public final Function0<? extends ViewModelStoreOwner> ownerProducer;

    public OwnerViewModelStore(Function0<? extends ViewModelStoreOwner> ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return this.ownerProducer.invoke().getViewModelStore();
    }
}
