/*
 * Produces the view-model factory for createViewModelLazy. It asks the owner producer for the
 * owner and uses that owner's default factory when the owner offers one. Otherwise it falls back
 * to the fragment's default factory. The result is checked before it is returned, so a factory
 * that is still null raises an exception at this point instead of reaching the view-model
 * machinery.
 */
package app.usercenter.password;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryFunction extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryFunction(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        // The owner may be any object. The instanceof test means an owner without a default
        // factory simply leads to the fallback.
        Object owner = this.ownerProducer.invoke();
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // fall back to the fragment's own factory when the owner provides none
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
