package app.msgcenter.tabsub;

import androidx.fragment.app.Fragment;

import e.s.HasDefaultViewModelProviderFactory;
import e.s.ViewModelProvider;

import o.e3.w.Function0;
import o.e3.x.Intrinsics;
import o.e3.x.Lambda;

import s.d.a.NotNull;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0 $ownerProducer;
    public final Fragment $this_viewModels;

    public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_viewModels = fragment;
    }

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        Object invoke = this.$ownerProducer.invoke();
        // An owner with no default factory yields null here and gets the fallback below.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = invoke instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) invoke : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // Falls back to the given fragment's own default factory.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        // Throws if the fallback factory is null too, so callers never get null.
        Intrinsics.d(defaultViewModelProviderFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
