/*
 * Hands createViewModelLazy the store that holds the view model. It gets the owner from the
 * producer only when the lazy value is first read.
 */
package app.usercenter.cashflow;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the view model store of the owner given by the producer.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 fragmentProvider;

    public ViewModelStoreProvider(Function0 producer) {
        super(0);
        this.fragmentProvider = producer;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // The producer must return a ViewModelStoreOwner or this cast throws; a Fragment, as
        // FragmentProvider returns, is one.
        return ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
    }
}
