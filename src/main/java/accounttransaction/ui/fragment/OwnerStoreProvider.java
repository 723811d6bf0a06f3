/*
 * Returns the ViewModelStore of the owner that ownerProducer yields, looked up afresh on each
 * invoke.
 */
package accounttransaction.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OwnerStoreProvider
extends Lambda<ViewModelStore>
implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public OwnerStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // The cast requires the producer to return a ViewModelStoreOwner; any other object throws
        // ClassCastException here.
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
