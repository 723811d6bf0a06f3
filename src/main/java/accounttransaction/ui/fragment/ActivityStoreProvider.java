/*
 * Supplies the host activity's ViewModelStore, so a view model created through it lives with the
 * activity rather than with one fragment.
 */
package accounttransaction.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ActivityStoreProvider
extends Lambda<ViewModelStore>
implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // Throws before the fragment is attached, because requireActivity does.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
