package app.msgcenter.tabsub;

import e.s.ViewModelStore;
import e.s.ViewModelStoreOwner;

import o.e3.w.Function0;
import o.e3.x.Lambda;

import s.d.a.NotNull;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @NotNull
    @Override
    public final ViewModelStore invoke() {
        // The owner is fetched on each call. An owner that isn't a ViewModelStoreOwner throws
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
