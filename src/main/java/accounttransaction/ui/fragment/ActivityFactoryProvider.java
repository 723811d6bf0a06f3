/*
 * Supplies the host activity's default ViewModel factory as a no-argument function, which the
 * fragment's view-model lazy calls when it first builds the activity-scoped view model.
 */
package accounttransaction.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ActivityFactoryProvider
extends Lambda<ViewModelProvider.Factory>
implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only be invoked after attachment.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
