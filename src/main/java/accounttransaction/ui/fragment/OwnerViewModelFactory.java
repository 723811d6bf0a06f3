/*
 * Resolves, when invoked, the ViewModel factory for the owner that the producer returns. It uses
 * the owner's own default factory when the owner offers one, and otherwise the given fragment's
 * default factory. It is paired with OwnerViewModelStore on the same producer, so the store and
 * the factory come from one owner.
 */
package accounttransaction.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OwnerViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0<? extends ViewModelStoreOwner> ownerProducer;
    public final Fragment fragment;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        // The producer is called again on each invoke, so the owner is resolved at lookup time and
        // not at construction.
        Object owner = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        // 所有者不提供工厂时使用 Fragment 的默认工厂
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }

    public OwnerViewModelFactory(Function0<? extends ViewModelStoreOwner> ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
