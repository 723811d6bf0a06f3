package accounttransaction.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Always returns the fragment it was built with. It serves as the owner producer for the lazy view
 * model.
 */
public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    @NotNull
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
