/*
 * Resolves the ViewModelStore for the lazy by invoking the owner function and asking it for its
 * store; the owner must be a ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package accounttransaction.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AlreadySoldViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 owner;

    public AlreadySoldViewModelStoreProvider(final Function0 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) owner.invoke()).getViewModelStore();
    }
}
