package accounttransaction.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the host activity's ViewModelStore so view models built from it are shared across the
 * activity. requireActivity throws if the fragment is detached when first read.
 */
public final class ActivityStoreProvider
extends Lambda<ViewModelStore>
implements Function0<ViewModelStore> {
    public final Fragment $this_activityViewModels;

    public ActivityStoreProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
