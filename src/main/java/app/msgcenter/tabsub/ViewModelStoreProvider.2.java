package app.msgcenter.tabsub;

import e.s.ViewModelStore;
import e.s.ViewModelStoreOwner;

import o.e3.w.Function0;
import o.e3.x.Intrinsics;
import o.e3.x.Lambda;

import s.d.a.NotNull;

/**
 * Reads the owner's view model store; the owner must be a ViewModelStoreOwner or the cast throws.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 $ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        // Fails fast on a null store.
        Intrinsics.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
