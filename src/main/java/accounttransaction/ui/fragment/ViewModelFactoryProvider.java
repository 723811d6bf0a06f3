/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model. It asks the owner
 * returned by ownerProducer for its default factory, and when that owner has none it uses the
 * given fragment's default factory instead.
 */
package accounttransaction.ui.fragment;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    /**
     * In PurchasedTrumpetFragment, ownerProducer and fragment both lead to the same fragment.
     */
    public final kotlin.jvm.functions.Function0 ownerProducer;
    public final androidx.fragment.app.Fragment fragment;
    
    public ViewModelFactoryProvider(kotlin.jvm.functions.Function0 ownerProducer, androidx.fragment.app.Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
        // The owner is fetched again on each invoke, not cached.
        Object owner = ownerProducer.invoke();
        // An owner that does not implement HasDefaultViewModelProviderFactory leaves factory null,
        // which triggers the fallback below.
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner =
                owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                        ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
        androidx.lifecycle.ViewModelProvider.Factory factory = null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        // fall back to the fragment's own factory
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
