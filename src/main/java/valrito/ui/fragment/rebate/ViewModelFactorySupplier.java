package valrito.ui.fragment.rebate;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Chooses the factory used to build the view model.
 */
public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Fragment fragment;
    public final Function0 ownerProducer;

    @NotNull
    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner's default factory is used when the owner implements
        // HasDefaultViewModelProviderFactory and returns non-null. Otherwise the fragment's
        // default factory is used. With FragmentSupplier as ownerProducer, both are the same
        // fragment.
        Object owner = ownerProducer.invoke();
        boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
        Object factoryOwner = null;
        if (hasFactory) {
            factoryOwner = owner;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) factoryOwner;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactorySupplier(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
