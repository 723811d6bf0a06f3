/*
 * Returns the ViewModelStore of whatever ownerProducer yields, so the view models created through
 * it live as long as that owner.
 */
package accounttransaction.ui.fragment;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    public final kotlin.jvm.functions.Function0 ownerProducer;
    
    public ViewModelStoreProvider(kotlin.jvm.functions.Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.ViewModelStore invoke() {
        // The owner must implement ViewModelStoreOwner; any other object makes this cast throw
        // ClassCastException.
        return ((androidx.lifecycle.ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }
}
