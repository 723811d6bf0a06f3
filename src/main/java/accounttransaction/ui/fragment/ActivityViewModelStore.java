/*
 * Returns, when invoked, the ViewModelStore of the fragment's host activity, so ViewModels created
 * through it are shared with that activity and its other fragments.
 */
package accounttransaction.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ActivityViewModelStore extends Lambda<ViewModelStore>  implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public ActivityViewModelStore(Fragment fragment) {

        // Arity zero matches the no-argument invoke of Function0.
        super(0);
        this.fragment = fragment;
    }
}
