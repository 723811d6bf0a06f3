/*
 * Supplies the ViewModelProvider.Factory for createViewModelLazy. It invokes the owner producer
 * and uses that owner's default factory when it offers one, otherwise the fragment's own. In the
 * gift tab, owner and fragment are the same instance.
 */
package app.appdetails.tabs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        Object factoryPromise = ownerProducer.invoke();
        ViewModelProvider.Factory factory;
        ViewModelProvider.Factory it;
        // An owner that does not implement HasDefaultViewModelProviderFactory yields null here,
        // which triggers the fallback below.
        if (factoryPromise instanceof HasDefaultViewModelProviderFactory) {
            it = ((HasDefaultViewModelProviderFactory) factoryPromise).getDefaultViewModelProviderFactory();
        } else {
            it = null;
        }
        if (it == null) {
            it = fragment.getDefaultViewModelProviderFactory();
        }
        factory = it;
        return factory;
    }

    public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
