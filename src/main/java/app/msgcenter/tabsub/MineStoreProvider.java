/*
 * Resolves the view model store by calling the owner producer and reading the returned owner's
 * store.
 */
package app.msgcenter.tabsub;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MineStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public MineStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @NotNull
    @Override
    public final ViewModelStore invoke() {
        // The owner must implement ViewModelStoreOwner, or the cast throws ClassCastException.
        return ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    }
}
