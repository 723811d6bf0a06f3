/*
 * Supplies the view model factory for a lazily created view model. It asks the owner producer for
 * the owner and uses that owner's default factory when the owner offers one. Otherwise it falls
 * back to the given fragment's default factory. The factory is read only when the view model is
 * first built.
 */
package app.msgcenter.tabsub;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MineFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public MineFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public final ViewModelProvider.Factory invoke() {
        Object owner = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory defaultFactoryOwner;
        if(owner instanceof HasDefaultViewModelProviderFactory) {
            defaultFactoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            defaultFactoryOwner = null;
        }

        if(defaultFactoryOwner != null) {
            factory = defaultFactoryOwner.getDefaultViewModelProviderFactory();
        }

        // Covers an owner that does not implement the default-factory interface, and one whose
        // default factory is null.
        if(factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
