/*
 * Supplies the factory for the page's main view model. It uses the owner's default factory when
 * the owner has one, and otherwise the given fragment's default factory. It fails at once if the
 * result is null instead of returning null.
 */
package app.msgcenter.tabsub;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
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

        // Reached when the owner lacks the default-factory interface or its default factory is
        // null.
        if(factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // Throws Kotlin's null-check exception if both lookups gave null, so the method's non-null
        // annotation holds for callers.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
