/*
 * Supplies the ViewModel factory for a lazy view model: it asks the supplier for the owner and
 * uses that owner's default factory, or the fragment's default factory when the owner offers none.
 */
package accounttransaction.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0 supplier;
    public final Fragment fragment;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        Object owner = this.supplier.invoke();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        // Covers an owner that does not implement HasDefaultViewModelProviderFactory or that
        // returns null.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    public ViewModelFactoryGetter(Function0 supplier, Fragment fragment) {
        // Arity 0, which the Kotlin Lambda base needs for a function with no arguments.
        super(0);
        this.supplier = supplier;
        this.fragment = fragment;
    }
}
