/*
 * Picks the view model factory for the lazy: the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package accounttransaction.ui.fragment;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AlreadySoldViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final Function0 owner;

    public AlreadySoldViewModelFactoryProvider(final Function0 function0, final Fragment fragment) {
        super(0);
        this.owner = function0;
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        Object invoke = this.owner.invoke();
        // An owner that does not implement the interface is set to null, so the cast below cannot
        // fail and the code falls through to the fragment's factory.
        if (!(invoke instanceof HasDefaultViewModelProviderFactory)) {
            invoke = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) invoke;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // A null factory from the owner also falls back to the fragment, so a factory is always
        // returned.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
