package accounttransaction.ui.fragment;

import e.s.ViewModelStore;
import e.s.ViewModelStoreOwner;

import o.e3.w.Function0;
import o.e3.x.Lambda;

import s.d.a.NotNull;

/**
 * Returns the owner's ViewModelStore. The owner must be a ViewModelStoreOwner, or the cast throws
 * ClassCastException.
 */
public final class ClosedViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 owner;

    public ClosedViewModelStoreProvider(final Function0 function0) {
        super(0);
        this.owner = function0;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
